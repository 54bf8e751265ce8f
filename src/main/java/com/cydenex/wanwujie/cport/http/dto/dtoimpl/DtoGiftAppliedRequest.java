/*
 * Request body pairing a gift id with a user gift id, each written by Gson under the JSON key
 * named in its annotation.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftAppliedRequest extends DtoSerializable {
  @SerializedName("giftId")
  public String giftId;

  @SerializedName("userGiftId")
  public String userGiftId;
}
