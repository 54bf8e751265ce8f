/*
 * Single POST endpoint that sends a brand-detail request and returns it inside the DtoBean
 * envelope.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBrandDetailRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBrandDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IBrandDataProvider {
    @POST("/consumer-app/brand/info")
    public Call<DtoBean<DtoBrandDetailResponse>> requestBrandDetail(@Body DtoBrandDetailRequest request);

}
