/*
 * Adds search keyWords and a double location to the inherited page number and size.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoGoodsPaginationRequest extends DtoPaginationRequest {
  @SerializedName("keyWords")
  public String keyWords;

  @SerializedName("latitude")
  public double latitude;

  @SerializedName("longitude")
  public double longitude;
}
