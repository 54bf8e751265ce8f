/*
 * One row of a paged comment list, holding commentId, content, dynamicBizId, publishTime, userId,
 * userName, avatar and commentUserName. Every field is a String, so publishTime is kept as text
 * and not parsed as a date.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoReplyVideoPaginationReponse extends DtoSerializable {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("commentUserName")
    public String commentUserName;

    @SerializedName("content")
    public String content;

    @SerializedName("dynamicBizId")
    public String dynamicBizId;

    @SerializedName("publishTime")
    public String publishTime;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;
}
