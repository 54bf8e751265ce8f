package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoTrackVideoPlayRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoTrackVideoPlayResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 追踪数据提供者
 */
public interface ITrackDataProvider {

    /**
     * 视频播放
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/video/viewDynamic")
    Call<DtoBean<DtoTrackVideoPlayResponse>> trackVideoPlay(@Body DtoTrackVideoPlayRequest request);
}
