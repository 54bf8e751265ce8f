/*
 * Carries one feed entry as Gson reads it from JSON, plus playback, ad and attention flags that
 * the client sets through setters. Annotated public fields take server keys. The private flags and
 * the plain public fields further down have no annotation, so Gson matches them by their own field
 * names, and they are not transient, so Java serialization keeps them too. getAttentionLiveList
 * and getAdInfoModel never return null, and isDynamicVideo marks video entries by comparing
 * dynamicType with DYNAMIC_TYPE_VIDEO.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;
import com.garvetra.base.utils.EmptyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件名： ImageTextDetailBean
 *
 */
public class ImageTextDetailBean implements Serializable {

    @SerializedName("activeLiveTime")
    public String activeLiveTime;
    @SerializedName("appName")
    public String appName;
    @SerializedName("attentionType")
    public int attentionType;
    @SerializedName("auditRefuseReason")
    public String auditRefuseReason;
    @SerializedName("auditState")
    public String auditState;
    @SerializedName("auditTime")
    public String auditTime;
    @SerializedName("auditUser")
    public String auditUser;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("content")
    public String content;
    @SerializedName("dynamicId")
    public String dynamicId;
    @SerializedName("dynamicType")
    public String dynamicType;

    /**
     * Exact, case-sensitive value of dynamicType that isDynamicVideo treats as video: "FH0018.02"
     * matches but "fh0018.02" does not. Gson skips it because it is static.
     */
    public final static String DYNAMIC_TYPE_VIDEO = "FH0018.02";


    @SerializedName("liveId")
    public String liveId;
    @SerializedName("liveTime")
    public String liveTime;
    @SerializedName("musicId")
    public String musicId;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("praised")
    public boolean praised;
    @SerializedName("profile")
    public String profile;
    @SerializedName("publishTime")
    public String publishTime;
    @SerializedName("storeInfo")
    public RecommendShopModel storeInfo;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    /**
     * imgList and imageList are separate keys that are filled independently, and images is a
     * single string. Nothing here copies one into another, so read whichever one the response
     * sends.
     */
    @SerializedName("imgList")
    public List<String> imgList;

    @SerializedName("viewCount")
    public int viewCount;
    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("account")
    public String account;
    @SerializedName("storeId")
    public String storeId;
    /**
     * live (boolean) and isLiving (string) arrive as separate keys, and neither is derived from
     * the other.
     */
    @SerializedName("live")
    public boolean live;
    @SerializedName("publishTimeStr")
    public String publishTimeStr;
    @SerializedName("shareCount")
    public int shareCount;
    @SerializedName("shareCountStr")
    public String shareCountStr;
    @SerializedName("images")
    public String images;
    @SerializedName("cover")
    public String cover;//视频封面
    @SerializedName("playUrl")
    public String playUrl;//视频播放地址
    @SerializedName("imageList")
    public List<String> imageList;
    @SerializedName("state")
    public String state;
    @SerializedName("praiseCountStr")
    public String praiseCountStr;
    @SerializedName("commentCountStr")
    public String commentCountStr;
    @SerializedName("viewCountStr")
    public String viewCountStr;
    @SerializedName("attentionLiveList")
    public List<UserMineBean> attentionLiveList;
    @SerializedName("liveTrailer")
    public boolean liveTrailer;
    @SerializedName("userType")
    public String userType;
    @SerializedName("isLiving")
    public String isLiving;

    // 是否正在播放视频
    private boolean playVideo;
    // 恢复播放视频
    private boolean resumePlay;
    // 暂停播放视频
    private boolean pausePlay;
    // 是否关注直播
    private boolean isAttentionLive;
    // 是否是广告
    private boolean isAd;

    // 广告对象
    private List<AdInfoModel> adInfoModel;

    /**
     * Returns a fresh empty ArrayList when the field is null without storing it, so items added to
     * that returned list are lost. Call setAttentionLiveList to keep a list.
     */
    public List<UserMineBean> getAttentionLiveList() {
        return attentionLiveList == null ? new ArrayList<>() : attentionLiveList;
    }

    public boolean isResumePlay() {
        return resumePlay;
    }

    public void setResumePlay(boolean resumePlay) {
        this.resumePlay = resumePlay;
    }

    public void setAttentionLiveList(List<UserMineBean> attentionLiveList) {
        this.attentionLiveList = attentionLiveList;
    }

    public int getImageBrowsePosition() {
        return imageBrowsePosition;
    }

    public void setImageBrowsePosition(int imageBrowsePosition) {
        this.imageBrowsePosition = imageBrowsePosition;
    }


    /**
     * The public field and its accessors touch the same int, which starts at 0. It has no
     * annotation, so Gson maps it by its field name if a key by that name appears.
     */
    public int imageBrowsePosition;

    public boolean isPlayVideo() {
        return playVideo;
    }

    public void setPlayVideo(boolean playVideo) {
        this.playVideo = playVideo;
    }

    public boolean isPausePlay() {
        return pausePlay;
    }

    public void setPausePlay(boolean pausePlay) {
        this.pausePlay = pausePlay;
    }

    public boolean isAttentionLive() {
        return isAttentionLive;
    }

    public void setAttentionLive(boolean attentionLive) {
        isAttentionLive = attentionLive;
    }

    // 腾讯云视频文件ID
    public String tencentFileId;
    // 视频时长
    public String videoDuration;
    // 本地缓存视频地址
    public String cacheVideoUrl;

    public boolean isAd() {
        return isAd;
    }

    /**
     * True only when dynamicType passes EmptyUtil.isNotEmpty and then equals DYNAMIC_TYPE_VIDEO.
     * The emptiness check runs first and short-circuits the comparison. The isVideo field below is
     * separate and this method does not read it.
     */
    public boolean isDynamicVideo(){
        return EmptyUtil.isNotEmpty(dynamicType) && dynamicType.equals(DYNAMIC_TYPE_VIDEO);
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * Same handling as getAttentionLiveList: a null field yields a new empty list that is not
     * stored back.
     */
    public List<AdInfoModel> getAdInfoModel() {
        return adInfoModel == null ? new ArrayList<>() : adInfoModel;
    }

    public void setAdInfoModel(List<AdInfoModel> adInfoModel) {
        this.adInfoModel = adInfoModel;
    }

    /**
     * isVideo and uniquelyIdentifies have no annotation and no accessors, and nothing in this
     * class sets either one.
     */
    public boolean isVideo;
    public String uniquelyIdentifies;
}
