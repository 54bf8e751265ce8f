/*
 * Request body for posting a comment: the target dynamicBizId and the comment content.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoCommentVideoPublishRequest extends DtoSerializable {

    // 视频的id
    @SerializedName("dynamicBizId")
    public String dynamicBizId;

    // 评论内容
    @SerializedName("content")
    public String content;
}
