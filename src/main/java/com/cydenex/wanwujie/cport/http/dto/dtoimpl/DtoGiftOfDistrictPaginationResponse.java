/*
 * One row of a paged district gift list, holding gift id, name and description, store id, name and
 * logo, and a user gift id. Every field is a String, so Gson leaves null for any key missing from
 * the body.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftOfDistrictPaginationResponse extends DtoSerializable {
  @SerializedName("giftDesc")
  public String giftDesc;

  @SerializedName("giftId")
  public String giftId;

  @SerializedName("giftName")
  public String giftName;

  @SerializedName("storeId")
  public String storeId;

  @SerializedName("storeLogo")
  public String storeLogo;

  @SerializedName("storeName")
  public String storeName;

  @SerializedName("userGiftId")
  public String userGiftId;
}
