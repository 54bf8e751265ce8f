/*
 * Paging request for one target's comments, adding bizId and a userType filter to the inherited
 * paging fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoStoreDetailCommentPaginationRequest extends DtoPaginationRequest {
    @SerializedName("bizId")
    public String bizId;
    @SerializedName("userType")
    public String userType;
}
