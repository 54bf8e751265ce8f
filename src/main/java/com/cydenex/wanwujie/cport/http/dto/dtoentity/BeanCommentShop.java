/*
 * Gson-mapped single comment: its author, text, rating, creation time, attached media and any
 * merchant reply. It extends DtoSerializable and also carries a float listHeight beside the server
 * fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.ArrayList;

public class BeanCommentShop extends DtoSerializable {
    @SerializedName("actionType")
    public String actionType;
    @SerializedName("appraiserId")
    public String appraiserId;
    @SerializedName("avatar")
    public String avatar;

    /**
     * These primitive booleans read false when the JSON lacks the key.
     */
    @SerializedName("isAuthor")
    public boolean isAuthor;
    @SerializedName("visibleAction")
    public boolean visibleAction;
    @SerializedName("bizId")
    public String bizId;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    /**
     * Media arrives both as this typed list and as the plain images string below, and the two are
     * kept as separate fields.
     */
    @SerializedName("imageList")
    public ArrayList<BeanCommentMedia> imageList;
    @SerializedName("images")
    public String images;
    @SerializedName("merchantReplyContent")
    public String merchantReplyContent;
    @SerializedName("merchantReplyId")
    public String merchantReplyId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("starCount")
    public String starCount;
    @SerializedName("userId")
    public String userId;

    @SerializedName("listHeight")
    public float listHeight;
}
