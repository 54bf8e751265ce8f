/*
 * Holds a user's profile and counters as Gson reads them. ImageTextDetailBean keeps a list of
 * these in attentionLiveList.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文件名  UserMineBean
 */
public class UserMineBean implements Serializable {

    @SerializedName("account")
    public String account;
    @SerializedName("attentionCount")
    public int attentionCount;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("description")
    public String description;
    @SerializedName("followsCount")
    public int followsCount;
    /**
     * A string here, while ImageTextDetailBean.live is a boolean.
     */
    @SerializedName("live")
    public String live;
    @SerializedName("liveId")
    public String liveId;
    @SerializedName("marketFlag")
    public String marketFlag;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("praiseCount")
    public int praiseCount;
    @SerializedName("profile")
    public String profile;
    @SerializedName("userId")
    public String userId;
    @SerializedName("status")
    public String status;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userType")
    public String userType;
    /**
     * Starts as "0". Gson uses the implicit no-arg constructor, so the value survives when the key
     * is missing, but an explicit null in the JSON replaces it with null.
     */
    @SerializedName("sex")
    public String sex = "0";



}
