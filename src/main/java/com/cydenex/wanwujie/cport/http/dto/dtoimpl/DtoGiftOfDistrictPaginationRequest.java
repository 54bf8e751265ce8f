/*
 * Adds a location and a sortWay string to the page number and size inherited from
 * DtoPaginationRequest.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoGiftOfDistrictPaginationRequest extends DtoPaginationRequest {
  /**
   * Primitive double, so an unset value is sent as 0.0 rather than left out.
   */
  @SerializedName("latitude")
  public double latitude;

  @SerializedName("longitude")
  public double longitude;

  @SerializedName("sortWay")
  public String sortWay;
}
