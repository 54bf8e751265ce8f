/*
 * One system message in a page: id, title, content, type, send time as a string, and a readState
 * flag; the comment-reply page item extends it.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoSysmsgPaginationResponse extends DtoSerializable {
    @SerializedName("content")
    public String content;
    @SerializedName("msgId")
    public String msgId;
    @SerializedName("readState")
    public boolean readState;
    @SerializedName("sendTime")
    public String sendTime;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
}
