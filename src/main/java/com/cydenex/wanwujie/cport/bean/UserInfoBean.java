/*
 * Holds a user's avatar, birthday, invite code, nickname and sex as Gson-mapped strings, with no
 * logic. It is separate from the nested StoreVideoBean.ListBean.UserInfoBean.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文件名：UserInfoBean
 *
 */
public class UserInfoBean implements Serializable {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("inviteCode")
    public String inviteCode;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sex")
    public String sex;
}
