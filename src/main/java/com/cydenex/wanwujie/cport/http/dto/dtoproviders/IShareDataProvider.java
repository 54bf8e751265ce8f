/*
 * Posts a video-share record and returns the raw envelope.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoShareVideoRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IShareDataProvider {
    @POST("/consumer-app/video/dynamicShare")
    public Call<DtoBean> fetchShareVideoRequest(@Body DtoShareVideoRequest request);
}
