/*
 * Request body naming a district, a gift and a store, each sent under its annotated key; any id
 * left unset stays null.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftOfDistrictApplyRequest extends DtoSerializable {
  @SerializedName("districtId")
  public String districtId;

  @SerializedName("giftId")
  public String giftId;

  @SerializedName("storeId")
  public String storeId;
}
