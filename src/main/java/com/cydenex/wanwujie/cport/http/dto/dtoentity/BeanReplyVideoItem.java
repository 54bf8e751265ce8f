/*
 * Gson-mapped group of replies under one comment, keyed by commentId and dynamicBizId. It holds
 * DtoReplyVideoPaginationReponse entries and an isExpanded flag that Gson reads and writes like
 * the other fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoReplyVideoPaginationReponse;

import java.util.ArrayList;

public class BeanReplyVideoItem {
    @SerializedName("commentId")
    public String commentId;
    @SerializedName("dynamicBizId")
    public String dynamicBizId;
    @SerializedName("isExpanded")
    public boolean isExpanded;
    @SerializedName("replyList")
    public ArrayList<DtoReplyVideoPaginationReponse> replyList;
}
