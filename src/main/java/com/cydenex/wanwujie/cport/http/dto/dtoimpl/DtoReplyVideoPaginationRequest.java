/*
 * Paged request that adds a commentId and a dynamicBizId to the inherited page number and size.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoReplyVideoPaginationRequest extends DtoPaginationRequest {
  @SerializedName("commentId")
  public String commentId;

  @SerializedName("dynamicBizId")
  public String dynamicBizId;
}
