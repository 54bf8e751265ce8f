/*
 * Request body carrying only a gift id, sent under the key giftId.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftOfShopApplyRequest extends DtoSerializable {
  @SerializedName("giftId")
  public String giftId;
}
