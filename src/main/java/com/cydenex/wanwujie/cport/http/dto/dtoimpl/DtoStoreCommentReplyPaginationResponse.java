/*
 * Page item for store comment replies: every field of a system-message page item, plus the related
 * reply details read from the extendBizInfo key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanStoreCommentReplyInfo;

public class DtoStoreCommentReplyPaginationResponse extends DtoSysmsgPaginationResponse {
    @SerializedName("extendBizInfo")
    public BeanStoreCommentReplyInfo extendBizInfo;
}
