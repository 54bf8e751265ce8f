/*
 * Declares the follow, praise and video-comment endpoints as Retrofit POST calls, each sending its
 * DTO as a JSON body through the shared Gson converter. Every path starts with a slash, so
 * Retrofit resolves it against the host root and drops any path in the base URL. Each method
 * returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoAttensionRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoAttensionResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoCommentVideoPaginationReponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoCommentVideoPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoCommentVideoPublishRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoCommentVideoPublishResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPraiseRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPraiseResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoReplyVideoPaginationReponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoReplyVideoPaginationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IAttentionDataProvider {
    /**
     * requestAttentionUser and requestAttentionMarketing post to the same path with the same
     * request and response types; they differ only in name.
     */
    @POST("/consumer-app/follow/followUser")
    public Call<DtoBean<DtoAttensionResponse>> requestAttentionUser(@Body DtoAttensionRequest request);
    @POST("/consumer-app/follow/followUser")
    public Call<DtoBean<DtoAttensionResponse>> requestAttentionMarketing(@Body DtoAttensionRequest request);
    @POST("/consumer-app/media/dynamicPraise")
    public Call<DtoBean<DtoPraiseResponse>>  requestPraise(@Body DtoPraiseRequest request);
    /**
     * Comment pages arrive inside DtoPaginationResponse wrapped in the common DtoBean envelope.
     */
    @POST("/consumer-app/media/listComment")
    public Call<DtoBean<DtoPaginationResponse<DtoCommentVideoPaginationReponse>>>  requestCommentVideoList(@Body DtoCommentVideoPaginationRequest request);
    /**
     * Unlike its siblings, the response is not wrapped in DtoBean, so Gson maps the top-level JSON
     * directly onto DtoCommentVideoPublishResponse.
     */
    @POST("/consumer-app/media/publishComment")
    public Call<DtoCommentVideoPublishResponse>  requestCommentVideoPublish(@Body DtoCommentVideoPublishRequest request);
    /**
     * Replies to one comment come back paged like the comment list, with their own item type.
     */
    @POST("/consumer-app/media/listCommentReplies")
    public Call<DtoBean<DtoPaginationResponse<DtoReplyVideoPaginationReponse>>>  requestReplyVideoList(@Body DtoReplyVideoPaginationRequest request);
}
