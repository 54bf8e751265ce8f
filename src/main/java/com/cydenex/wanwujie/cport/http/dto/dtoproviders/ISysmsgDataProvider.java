package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoAppVersionRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoAppVersionResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreCommentReplyPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoStoreCommentReplyPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoSysmsgPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoSysmsgPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoSysmsgUnreadRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoSysmsgUnreadResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息数据提供者
 */
public interface ISysmsgDataProvider {

    /**
     * 检测app版本
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/version/getCurrentAppVersion")
    Call<DtoBean<DtoAppVersionResponse>> requestAppVersion(@Body DtoAppVersionRequest request);

    /**
     * 请求门店评论回复列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/getCommentMsg")
    Call<DtoBean<DtoPaginationResponse<DtoStoreCommentReplyPaginationResponse>>> requestStoreCommentReplyList(@Body DtoStoreCommentReplyPaginationRequest request);

    /**
     * 请求系统消息列表
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/getSysMsg")
    Call<DtoBean<DtoPaginationResponse<DtoSysmsgPaginationResponse>>> requestSysmsgList(@Body DtoSysmsgPaginationRequest request);

    /**
     * 请求消息未读数量
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/getMsgReadNumByUser")
    Call<DtoBean<DtoSysmsgUnreadResponse>> requestUnread(@Body DtoSysmsgUnreadRequest request);
}
