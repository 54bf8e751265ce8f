/*
 * Gson-mapped store review together with its merchant reply. It holds the review text and id, a
 * nested BeanStoreCommentUserInfo for the reviewer, image addresses as a string list, a single
 * videoUrl, the merchant's id, name, avatar and reply, and the star count as a string.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanStoreCommentReplyInfo {
    @SerializedName("appraiseContent")
    public String appraiseContent;
    @SerializedName("appraiseId")
    public String appraiseId;
    @SerializedName("commentUserInfo")
    public BeanStoreCommentUserInfo commentUserInfo;
    @SerializedName("imageList")
    public ArrayList<String> imageList;
    @SerializedName("merchantId")
    public String merchantId;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("merchantReplyAvatar")
    public String merchantReplyAvatar;
    @SerializedName("merchantReplyContent")
    public String merchantReplyContent;
    @SerializedName("starCount")
    public String starCount;
    @SerializedName("videoUrl")
    public String videoUrl;
}
