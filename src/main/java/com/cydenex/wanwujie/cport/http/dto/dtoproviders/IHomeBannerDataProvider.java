/*
 * One POST endpoint returning the banners of the advertising slot named in DtoBannerRequest.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBannerRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBannerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IHomeBannerDataProvider {
    @POST("/consumer-app/advertise/advertiseSpaceRecordById")
    public Call<DtoBean<DtoBannerResponse>> requestBanners(@Body DtoBannerRequest request);
}
