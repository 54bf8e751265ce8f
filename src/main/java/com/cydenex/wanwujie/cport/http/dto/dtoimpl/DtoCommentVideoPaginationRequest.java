/*
 * Paged request for the comments of the item named by dynamicBizId.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoCommentVideoPaginationRequest extends DtoPaginationRequest {

    @SerializedName("dynamicBizId")
    public String dynamicBizId;

}
