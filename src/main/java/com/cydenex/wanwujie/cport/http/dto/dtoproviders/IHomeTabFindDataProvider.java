/*
 * Endpoints for the home "find" feeds and a store's video list, each returning a DtoBean-wrapped
 * page.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanVideoInfo;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationRequestFindList;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponseFindList;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreVideoPaginationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The nearby, followed and recommended feeds share DtoPaginationRequestFindList and the same item
 * type, so one adapter can show any of them.
 */
public interface IHomeTabFindDataProvider {

    @POST("/consumer-app/video/queryNearbyMedia")
    Call<DtoBean<DtoPaginationResponse<DtoPaginationResponseFindList>>> requestFindNear(@Body DtoPaginationRequestFindList request);
    @POST("/consumer-app/video/attentionVideoList")
    Call<DtoBean<DtoPaginationResponse<DtoPaginationResponseFindList>>> requestFindMineAttention(@Body DtoPaginationRequestFindList request);
    @POST("/consumer-app/video/dynamicList")
    Call<DtoBean<DtoPaginationResponse<DtoPaginationResponseFindList>>> requestFindRecommend(@Body DtoPaginationRequestFindList request);

    /**
     * Store videos use their own request type and arrive as BeanVideoInfo items.
     */
    @POST("/consumer-app/video/storeVideoList")
    Call<DtoBean<DtoPaginationResponse<BeanVideoInfo>>> requestShopDetailVideoList(@Body DtoStoreVideoPaginationRequest request);
}
