/*
 * Request body with a dynamicBizId, a link URL, a title and a share type, each sent as a String.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoShareVideoRequest extends DtoSerializable {
  @SerializedName("dynamicBizId")
  public String dynamicBizId;

  @SerializedName("linkUrl")
  public String linkUrl;

  /**
   * DtoImpl's SHARE_TYPE constants are Strings, so any of them can be assigned here directly.
   */
  @SerializedName("shareType")
  public String shareType;

  @SerializedName("title")
  public String title;
}
