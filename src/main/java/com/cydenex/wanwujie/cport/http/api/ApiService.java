/*
 * Declares the app's server calls for Retrofit: each method POSTs to a relative path that is
 * resolved against the client's base URL, and returns a Single that emits the response decoded
 * into the declared type or signals an error. Parameters, where present, are a prebuilt okhttp
 * RequestBody, so the caller chooses the fields and encoding and this interface fixes neither.
 * Calls cover messages and version checks, login and account, business circles and areas, gifts,
 * videos with comments and likes, stores, goods and appraisals, and upload tokens. A Single does
 * nothing until subscribed, and each subscription sends the request again.
 */
package com.cydenex.wanwujie.cport.http.api;

import com.cydenex.wanwujie.cport.bean.AppVersion;
import com.cydenex.wanwujie.cport.bean.BCListBean;
import com.cydenex.wanwujie.cport.bean.BCStoreBean;
import com.cydenex.wanwujie.cport.bean.BannerBean;
import com.cydenex.wanwujie.cport.bean.BindBCGiftBean;
import com.cydenex.wanwujie.cport.bean.BrandInfoBean;
import com.cydenex.wanwujie.cport.bean.BusinessCircleListBean;
import com.cydenex.wanwujie.cport.bean.CategoryBean;
import com.cydenex.wanwujie.cport.bean.CityListBean;
import com.cydenex.wanwujie.cport.bean.FindBean;
import com.cydenex.wanwujie.cport.bean.GoodsDetailBean;
import com.cydenex.wanwujie.cport.bean.ImageOssBean;
import com.cydenex.wanwujie.cport.bean.LoginBean;
import com.cydenex.wanwujie.cport.bean.MessageNumBean;
import com.cydenex.wanwujie.cport.bean.OtherStoreBean;
import com.cydenex.wanwujie.cport.bean.ShareBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailEvaluationBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailHomeBean;
import com.cydenex.wanwujie.cport.bean.ShopDetailStoreInfoBean;
import com.cydenex.wanwujie.cport.bean.ShopEvaluationBean;
import com.cydenex.wanwujie.cport.bean.SystemMessageBean;
import com.cydenex.wanwujie.cport.bean.UserInfoBean;
import com.cydenex.wanwujie.cport.bean.VideoCommentBean;
import com.cydenex.wanwujie.cport.bean.VideoReplyBean;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("consumer-app/getSysMsg")
    Single<SystemMessageBean> getSystemMessage(@Body RequestBody map);

    @POST("consumer-app/getMsgReadNumByUser")
    Single<MessageNumBean> getMessageNum(@Body RequestBody map);

    @POST("consumer-app/version/getCurrentAppVersion")
    Single<AppVersion> getCurrentAppVersion(@Body RequestBody map);

    /**
     * Object as the result type leaves the body untyped, so callers learn only whether the call
     * succeeded and get whatever the converter produced.
     */
    @POST("consumer-app/sendSms")
    Single<Object> sendSms(@Body RequestBody map);

    @POST("consumer-app/login")
    Single<LoginBean> login(@Body RequestBody map);

    /**
     * Takes no parameters, so no caller-built body is sent and the user is not passed through this
     * method.
     */
    @POST("consumer-app/userInfo")
    Single<UserInfoBean> getUserInfo();

    @POST("consumer-app/share/get/share")
    Single<ShareBean> share(@Body RequestBody map);

    @POST("consumer-app/complaint/save")
    Single<Object> complaint(@Body RequestBody map);

    /**
     * The response is expected to be a top-level list of banners rather than a wrapper object.
     */
    @POST("consumer-app/advertise/advertiseSpaceRecordById")
    Single<List<BannerBean>> getBannerData(@Body RequestBody map);

    /**
     * The recommended, followed and nearby circle lists share one response type, while the full
     * list in getBCList decodes into a different one.
     */
    @POST("consumer-app/district/recommend/list")
    Single<BusinessCircleListBean> getBCRecommendList(@Body RequestBody map);

    @POST("consumer-app/district/list")
    Single<BCListBean> getBCList(@Body RequestBody map);

    @POST("consumer-app/district/follow/list")
    Single<BusinessCircleListBean> getBCAttentionList(@Body RequestBody map);

    @POST("consumer-app/district/near/list")
    Single<BusinessCircleListBean> getBCNearbyList(@Body RequestBody map);

    @POST("consumer-app/brand/info")
    Single<BrandInfoBean> getBrandInfo(@Body RequestBody map);

    @POST("consumer-app/area/positioning")
    Single<CityListBean> positioning(@Body RequestBody map);

    /**
     * Returns a nested type of CityListBean, one area entry, rather than the whole city list that
     * positioning returns.
     */
    @POST("consumer-app/area/searchAreaId")
    Single<CityListBean.AreaListBeanX.AreaListBean> searchAreaId(@Body RequestBody map);

    @POST("consumer-app/gift/listDistrictStoreGiftPage")
    Single<BindBCGiftBean> toShopGiftDetail(@Body RequestBody map);

    @POST("consumer-app/gift/user/saveGift")
    Single<Object> receiveGifts(@Body RequestBody map);

    @POST("consumer-app/district/store/list")
    Single<BCStoreBean> getBCStoreList(@Body RequestBody map);

    /**
     * The recommend, nearby, followed and store video feeds all decode into FindBean, and
     * dynamicDetail returns a single FindBean.ListBean item.
     */
    @POST("consumer-app/video/dynamicList")
    Single<FindBean> getFindRecommendList(@Body RequestBody map);

    @POST("consumer-app/video/queryNearbyMedia")
    Single<FindBean> getFindNearbyList(@Body RequestBody map);

    @POST("consumer-app/video/attentionVideoList")
    Single<FindBean> getFindAttentionList(@Body RequestBody map);

    @POST("consumer-app/media/dynamicPraise")
    Single<Object> dynamicPraise(@Body RequestBody map);

    @POST("consumer-app/video/dynamicShare")
    Single<Object> dynamicShare(@Body RequestBody map);

    @POST("consumer-app/media/listComment")
    Single<VideoCommentBean> listComment(@Body RequestBody map);

    @POST("consumer-app/media/listCommentReplies")
    Single<VideoReplyBean> listCommentReplies(@Body RequestBody map);

    /**
     * Returns the created comment as a VideoCommentBean.ListBean, and publishReply returns a
     * VideoCommentBean.ReplyBean, so a new item has the same shape as the entries of an already
     * loaded list.
     */
    @POST("consumer-app/media/publishComment")
    Single<VideoCommentBean.ListBean> publishComment(@Body RequestBody map);

    @POST("consumer-app/media/publishReply")
    Single<VideoCommentBean.ReplyBean> publishReply(@Body RequestBody map);

    @POST("consumer-app/follow/followUser")
    Single<Object> followUser(@Body RequestBody map);

    @POST("consumer-app/media/delCommentOrReply")
    Single<Object> delCommentOrReply(@Body RequestBody map);

    @POST("consumer-app/goods/details")
    Single<GoodsDetailBean> getGoodsDetail(@Body RequestBody map);

    @POST("consumer-app/store/base")
    Single<ShopDetailHomeBean> getShopDetailHomeData(@Body RequestBody map);
    @POST("consumer-app/store/info")
    Single<ShopDetailStoreInfoBean> getShopDetailStoreInfo(@Body RequestBody map);
    @POST("consumer-app/appraise/listAppraise")
    Single<ShopDetailEvaluationBean> getShopDetailEvaluation(@Body RequestBody map);
    @POST("consumer-app/store/otherStore")
    Single<OtherStoreBean> getOtherStore(@Body RequestBody map);
    @POST("consumer-app/logoutAccount")
    Single<Object> logoutAccount();
    /**
     * Returns the new appraisal as the same element type that the store appraisal list uses.
     */
    @POST("consumer-app/appraise/publishedAppraise")
    Single<ShopDetailEvaluationBean.ListBean> publishEvaluation(@Body RequestBody map);
    @POST("consumer-app/getCommentMsg")
    Single<ShopEvaluationBean> getCommentMsg(@Body RequestBody map);
    /**
     * Takes no parameters, and the response is decoded as LoginBean, the same type that login
     * returns.
     */
    @POST("consumer-app/im/genUserSign")
    Single<LoginBean> genUserSign();

    @POST("consumer-app/video/storeVideoList")
    Single<FindBean> getStoreVideoList(@Body RequestBody map);
    /**
     * Takes no body, and the token comes back as an ImageOssBean.
     */
    @POST("consumer-app/oss/getOssToken")
    Single<ImageOssBean> getOssToken();

    @POST("consumer-app/video/dynamicDetail")
    Single<FindBean.ListBean> dynamicDetail(@Body RequestBody map);

    /**
     * Decodes into a top-level list of categories.
     */
    @POST("consumer-app/district/store/category")
    Single<List<CategoryBean>> category(@Body RequestBody map);
}
