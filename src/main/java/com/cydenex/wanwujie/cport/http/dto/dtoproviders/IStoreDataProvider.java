package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailCommentCommitRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailCommentCommitResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailCommentPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailCommentPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailHomePaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreDetailHomePaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreGiftRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreGiftResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreInfoRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreInfoResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreSearchPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreSubbranchPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreSubbranchPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreVideoPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreVideoPaginationResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 门店数据提供者
 */
public interface IStoreDataProvider {

    /**
     * 请求用户评论提交
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/appraise/publishedAppraise")
    Call<DtoBean<DtoStoreDetailCommentCommitResponse>> requestStoreDetailCommentCommit(@Body DtoStoreDetailCommentCommitRequest request);

    /**
     * 请求用户评论列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/appraise/listAppraise")
    Call<DtoBean<DtoStoreDetailCommentPaginationResponse>> requestStoreDetailCommentList(@Body DtoStoreDetailCommentPaginationRequest request);

    /**
     * 请求门店详情首页列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/store/base")
    Call<DtoBean<DtoStoreDetailHomePaginationResponse>> requestStoreDetailHomeList(@Body DtoStoreDetailHomePaginationRequest request);

    /**
     * 门店礼物列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/gift/district/store/giftList")
    Call<DtoBean<DtoStoreGiftResponse>> requestStoreGiftList(@Body DtoStoreGiftRequest request);


    /**
     * 门店详情
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/store/info")
    Call<DtoBean<DtoStoreInfoResponse>> requestStoreInfo(@Body DtoStoreInfoRequest request);

    /**
     * 搜索门店列表
     * <p>
     * 返回类型 Observable {@link Observable}
     *
     * @param request 请求参数
     * @return Observable
     */
    @POST("/consumer-app/store/searchStore")
    Observable<DtoBean<DtoPaginationResponse<DtoStoreSearchPaginationResponse>>> requestStoreSearchList(@Body RequestBody request);

    /**
     * 门店分店列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/store/otherStore")
    Call<DtoBean<DtoPaginationResponse<DtoStoreSubbranchPaginationResponse>>> requestStoreSubbranchList(@Body DtoStoreSubbranchPaginationRequest request);

    /**
     * 门店视频列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/video/storeVideoList")
    Call<DtoBean<DtoPaginationResponse<DtoStoreVideoPaginationResponse>>> requestStoreVideoList(@Body DtoStoreVideoPaginationRequest request);
}
