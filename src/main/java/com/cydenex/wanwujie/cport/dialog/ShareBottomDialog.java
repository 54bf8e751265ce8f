/*
 * A bottom-sheet dialog offers share targets: WeChat chat, WeChat moments, QQ, QZone, copy link
 * and close. It posts the content set on its nested Builder through the UMeng social SDK. Builder
 * collects title, content, URL, thumbnail, mini-program fields, a numeric media type and a share
 * source, and its show() constructs and displays the dialog. A tap checks that the needed app is
 * installed, then share() wraps the builder data in a media object picked by type and sends it
 * with this dialog as the SDK callback. When the SDK reports a result for one of the four
 * platforms, or the link is copied, getShareData reports the share to the server for the DYNA
 * source only and fires the builder's success callback once the server accepts it.
 */
package com.cydenex.wanwujie.cport.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.base.utils.DeviceUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.http.HttpManager;
import com.cydenex.wanwujie.cport.http.RxUtil;
import com.cydenex.wanwujie.cport.http.response.CommonResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：分享链接调起弹框
 */
public class ShareBottomDialog extends BottomSheetDialog implements UMShareListener, View.OnClickListener {
    /**
     * All share data and the success callback are read from this builder at tap time, not copied,
     * so setter calls made on the same builder after show() still take effect.
     */
    private final Builder mBuilder;
    /**
     * The same context as the constructor argument, cast to Activity; ShareAction, UMImage and the
     * SDK release() calls all need it.
     */
    private final Activity mActivity;

    /**
     * The context must be an Activity because it is cast at once; any other Context throws
     * ClassCastException. Builder.show() passes the builder's own context here.
     */
    protected ShareBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        mActivity = (Activity) context;
        mBuilder = builder;
        init(context);
    }

    /**
     * setContentView must run first: the design_bottom_sheet container only exists after content
     * is set, and its background is cleared so only the inflated layout's own drawing shows.
     */
    private void init(@NonNull Context context) {
        setContentView(View.inflate(context, R.layout.dialog_share, null));
        View view = getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        initViews();
    }

    /**
     * Every tile, the close image and the copy button all route to onClick in this same dialog.
     */
    private void initViews() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechat_friends).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        findViewById(R.id.image_lose).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
    }

    /**
     * Asks UMeng whether the app for the given platform is installed; the builder context is cast
     * to Activity here as well.
     */
    private boolean isInstall(SHARE_MEDIA isInstall) {
        return UMShareAPI.get(mBuilder.getContext()).isInstall((Activity) mBuilder.getContext(), isInstall);
    }

    /**
     * The sheet closes as soon as the SDK reports that a share has started, before any result,
     * error or cancel arrives.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        dismiss();
    }

    /**
     * Sends a report only when the share source is DYNA; for OTHER nothing is posted and the
     * success callback never runs. The type argument is the server's channel label, such as
     * WECHAT_FRIENDS or COPY_LINK. Server errors are swallowed silently.
     */
    private void getShareData(String type) {
        if (mBuilder.mShareSource == Builder.DYNA) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("shareType", type);
            map.put("title", mBuilder.getTitle());
            map.put("dynamicBizId", mBuilder.getDynamicBizId());
            map.put("linkUrl", mBuilder.getUrl());

            // The map is turned into a POST body by ConverterParamUtils.postRequest, and RxUtil's
            // scheduler helper is applied before subscribing.
            HttpManager.getInstance().getApiService().dynamicShare(ConverterParamUtils.postRequest(map))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new CommonResponse<Object>(mBuilder.getContext(), true) {
                        @Override
                        public void onSuccess_(Object bean) {
                            // The caller's callback fires only after the server accepts the
                            // report, not when the SDK itself reports success.
                            if (null != mBuilder.mShareSuccessCallBack) {
                                mBuilder.mShareSuccessCallBack.shareSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                        }
                    });
        }
    }

    /**
     * Maps the SDK platform to the server label by comparing enum names; for example,
     * WEIXIN_CIRCLE becomes "WECHAT_CIRCLE_FRIENDS". Any other platform is not reported, but the
     * SDK is still released.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN.toString())) {
            //微信
            getShareData("WECHAT_FRIENDS");
        }
        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {
            //微信朋友圈
            getShareData("WECHAT_CIRCLE_FRIENDS");
        }
        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QQ.toString())) {
            //qq
            getShareData("QQ_FRIENDS");
        }
        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QZONE.toString())) {
            //qq空间
            getShareData("QQ_CIRCLE_FRIENDS");
        }

        // Result, error and cancel each end with release(), so SDK resources are freed whichever
        // way the share ends.
        UMShareAPI.get(mActivity).release();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UMShareAPI.get(mActivity).release();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.d("分享", "取消分享");
        UMShareAPI.get(mActivity).release();
    }

    /**
     * Each platform tile checks that its app is installed first: QZone is gated on QQ and moments
     * on WeChat. A missing app shows a toast and closes the sheet. For copy link, the report is
     * sent before copying, and an empty or null URL does nothing and leaves the sheet open.
     */
    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.tv_qq_zone) {
            //qq空间
            if (isInstall(SHARE_MEDIA.QQ)) {
                share(SHARE_MEDIA.QZONE);
            } else {
                ToastUtils.showShort("未安装QQ");
                dismiss();
            }
        }
        //复制链接
        if (id1 == R.id.tv_copy) {
            if (!TextUtils.isEmpty(mBuilder.getUrl())) {
                getShareData("COPY_LINK");
                DeviceUtils.copy(mActivity, mBuilder.getUrl());
            }
        }
        //取消
        if (id1 == R.id.image_lose) {
            dismiss();
        }
        //微信
        if (id1 == R.id.tv_wechat) {
            if (isInstall(SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.showShort("未安装微信");
                dismiss();
            }
        }
        //微信朋友圈
        if (id1 == R.id.tv_wechat_friends) {
            if (isInstall(SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtils.showShort("未安装微信");
                dismiss();
            }
        }
        //qq
        if (id1 == R.id.tv_qq) {
            if (isInstall(SHARE_MEDIA.QQ)) {
                share(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.showShort("未安装QQ");
                dismiss();
            }
        }
    }

    /**
     * The numbers line up with the cases in share(): MINI 1, VIDEO 2, MUSIC 3, EMOJI 4. HTML 0
     * falls to the default web-link branch. Builder.setType takes the raw int, which is this type
     * field.
     */
    public enum shareType {
        HTML(0), MINI(1), VIDEO(2), MUSIC(3), EMOJI(4);
        public int type;

        shareType(int type) {
            this.type = type;
        }
    }


    /**
     * The thumbnail is the builder's image URL, or the app logo when that URL is null or empty.
     * The builder's type then picks the media object, and every branch registers this dialog as
     * the SDK callback.
     */
    private void share(SHARE_MEDIA type) {
        //作分享判断
        UMImage image;
        if (TextUtils.isEmpty(mBuilder.getThumbImage())) {
            image = new UMImage(mActivity, R.mipmap.logo_shape);
        } else {
            image = new UMImage(mActivity, mBuilder.getThumbImage());
        }
        UMWeb web;
        switch (mBuilder.getType()) {
            // For mini-program shares, only the four listed platforms are sent. WeChat and moments
            // get a UMMin carrying path and user name; QQ and QZone get a UMQQMini carrying app id
            // and path. Both receive the builder URL in their constructor.
            case 1:
                //小程序分享
                if (type.toString().equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString()) || type.toString().equals(SHARE_MEDIA.WEIXIN.toString())) {
                    UMMin umMin = new UMMin(mBuilder.getUrl());
                    umMin.setThumb(image);
                    umMin.setTitle(mBuilder.getTitle());
                    umMin.setDescription(mBuilder.getContent());
                    //小程序页面路径
                    umMin.setPath(mBuilder.getMiniAppPath());
                    //微信小程序原始ID
                    umMin.setUserName(mBuilder.getMiniAppId());
                    new ShareAction(mActivity)
                            .withMedia(umMin)
                            .setPlatform(type)
                            .setCallback(this)
                            .share();
                }
                if (type.toString().equals(SHARE_MEDIA.QQ.toString()) || type.toString().equals(SHARE_MEDIA.QZONE.toString())) {
                    UMQQMini qqMini = new UMQQMini(mBuilder.getUrl());
                    qqMini.setThumb(image);
                    qqMini.setTitle(mBuilder.getTitle());
                    qqMini.setDescription(mBuilder.getContent());
                    qqMini.setMiniAppId(mBuilder.getMiniAppId());
                    qqMini.setPath(mBuilder.getMiniAppPath());
                    new ShareAction(mActivity)
                            .withMedia(qqMini)
                            .setPlatform(type)
                            .setCallback(this)
                            .share();
                }

                break;
            case 2:
                UMVideo video = new UMVideo(mBuilder.getUrl());
                video.setTitle(mBuilder.getTitle());//视频的标题
                video.setThumb(image);//视频的缩略图
                video.setDescription(mBuilder.getContent());//视频的描述
                new ShareAction(mActivity)
                        .setPlatform(type)
                        .setCallback(this)
                        .withMedia(video)
                        .share();
                break;
            case 3:
                UMusic music = new UMusic(mBuilder.getUrl());
                music.setTitle(mBuilder.getTitle());//音乐的标题
                music.setThumb(image);//音乐的缩略图
                music.setDescription(mBuilder.getContent());//音乐的描述
                // The music media takes two URLs: the builder URL in the constructor and the
                // separate jump URL as its target.
                music.setmTargetUrl(mBuilder.getJumpMusicUrl());
                new ShareAction(mActivity)
                        .setPlatform(type)
                        .setCallback(this)
                        .withMedia(music)
                        .share();
                break;
            case 4:
                // Emoji shares use only the URL and the thumbnail; title and content are not sent.
                UMEmoji emoji = new UMEmoji(mActivity, mBuilder.getUrl());
                emoji.setThumb(image);
                new ShareAction(mActivity)
                        .withMedia(emoji)
                        .setPlatform(type)
                        .setCallback(this)
                        .share();
                break;
            // Reached for type 0, which is the builder default, and for any value not listed
            // above, so an unset type shares a plain web link.
            default:
                web = new UMWeb(mBuilder.getUrl());
                web.setTitle(mBuilder.getTitle());
                web.setThumb(image);
                web.setDescription(mBuilder.getContent());
                new ShareAction(mActivity)
                        .setPlatform(type)
                        .setCallback(this)
                        .withMedia(web)
                        .share();
                break;
        }
    }


    /**
     * String fields default to empty strings, apart from live id and room id, which start as null.
     * The type defaults to 0, which means a web share.
     */
    public static class Builder {
        //动态分享
        public static final int DYNA = 1;
        //其他分享(生活黄页，看视频赚钱，好友，商品推荐)
        public static final int OTHER = 2;
        private final Context mContext;
        private String mTitle = "";
        private String mContent = "";
        private String mUrl = "";
        private String mLiveId;
        private String mRoomId;
        private String mThumbImageUrl = "";
        private String mWxCircleTitle = "";
        private String mWbContent = "";
        private String mJumpMusicUrl = "";
        private String mMiniAppId = "";
        private String mMiniAppPath = "";
        private int mId;
        private String mViewTitle = "";
        public shareSuccessCallBack mShareSuccessCallBack;
        private int mType;
        /**
         * DYNA is the default, so server reporting is on unless setShareSource(OTHER) is called.
         */
        private int mShareSource = DYNA;
        private String mUserId = "";
        private String mDynamicBizId = "";
        private String mDynamicType = "";

        /**
         * Source-only IntDef restricting annotated ints to the OTHER and DYNA constants.
         */
        @IntDef({OTHER, DYNA})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ShareType {
        }


        /**
         * DYNA turns on the server report in getShareData; OTHER turns it off, along with the
         * success callback.
         */
        public Builder setShareSource(int shareSource) {
            this.mShareSource = shareSource;
            return this;
        }

        public Builder setLiveId(String liveId) {
            this.mLiveId = liveId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.mRoomId = roomId;
            return this;
        }

        public String getWxCircleTitle() {
            return mWxCircleTitle;
        }

        public Builder setWxCircleTitle(String wxCircleTitle) {
            this.mWxCircleTitle = wxCircleTitle;
            return this;
        }

        public String getWbContent() {
            return mWbContent;
        }

        public Builder setWbContent(String wbContent) {
            this.mWbContent = wbContent;
            return this;
        }

        public int getId() {
            return mId;
        }

        public Builder setId(int id) {
            this.mId = id;
            return this;
        }

        public Builder setShareSuccessCallBack(shareSuccessCallBack shareSuccessCallBack) {
            this.mShareSuccessCallBack = shareSuccessCallBack;
            return this;
        }

        public int getType() {
            return mType;
        }

        /**
         * Chooses the media branch in share(); see the shareType values, for example 2 for video.
         */
        public Builder setType(int type) {
            this.mType = type;
            return this;
        }

        public String getUserId() {
            return mUserId;
        }

        public Builder setUserId(String userId) {
            this.mUserId = userId;
            return this;
        }

        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public Builder setDynamicBizId(String dynamicBizId) {
            this.mDynamicBizId = dynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }

        public Builder setDynamicType(String dynamicType) {
            this.mDynamicType = dynamicType;
            return this;
        }

        public String getJumpMusicUrl() {
            return mJumpMusicUrl;
        }

        public Builder setJumpMusicUrl(String jumpMusicUrl) {
            this.mJumpMusicUrl = jumpMusicUrl;
            return this;
        }

        public String getMiniAppId() {
            return mMiniAppId;
        }

        public Builder setMiniAppId(String miniAppId) {
            this.mMiniAppId = miniAppId;
            return this;
        }

        public String getMiniAppPath() {
            return mMiniAppPath;
        }

        public Builder setMiniAppPath(String miniAppPath) {
            this.mMiniAppPath = miniAppPath;
            return this;
        }

        //分享图片地址
        public String getThumbImage() {
            return mThumbImageUrl;
        }

        /**
         * A null or empty value makes share() fall back to the bundled logo.
         */
        public Builder setThumbImageUrl(String image) {
            this.mThumbImageUrl = image;
            return this;
        }

        //分享界面标题
        public String getViewTitle() {
            return mViewTitle;
        }

        public Builder setViewTitle(String viewTitle) {
            this.mViewTitle = viewTitle;
            return this;
        }

        /**
         * The context must be an Activity, since the dialog casts it.
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        //分享链链接
        public String getUrl() {
            return mUrl;
        }

        /**
         * A null or empty URL disables copy link; share media are still built with it.
         */
        public Builder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        public String getTitle() {
            return mTitle;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public String getContent() {
            return mContent;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        /**
         * Each call builds and shows a new dialog; the builder stays shared with it.
         */
        public ShareBottomDialog show() {
            ShareBottomDialog dialog = new ShareBottomDialog(mContext, this);
            dialog.show();
            return dialog;
        }

        public interface shareSuccessCallBack {
            void shareSuccess();
        }
    }

}
