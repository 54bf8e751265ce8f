/*
 * Request body naming a district and a store, each sent under its annotated JSON key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftOfDistrictRequest extends DtoSerializable {
  @SerializedName("districtId")
  public String districtId;

  @SerializedName("storeId")
  public String storeId;
}
