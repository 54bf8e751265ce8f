/*
 * One comment on a dynamic item: its text, reply count, id, publish time, author id, name and
 * avatar, and the dynamicBizId it belongs to. DtoCommentVideoPublishResponse extends this class,
 * so a newly published comment arrives in the same shape.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoCommentVideoPaginationReponse extends DtoSerializable {

    // userId: 用户id
    // userName: 用户姓名
    // avatar: 头像

    @SerializedName("content")
    public String content;

    @SerializedName("replyCount")
    public long replyCount;

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("publishTime")
    public String publishTime;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;

    @SerializedName("dynamicBizId")
    public String dynamicBizId;

    @SerializedName("avatar")
    public String avatar;
}
