/*
 * Gson-mapped reviewer profile nested in BeanStoreCommentReplyInfo: avatar, user id, user name and
 * a userType string.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanStoreCommentUserInfo {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userType")
    public String userType;
}
