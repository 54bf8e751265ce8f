/*
 * Request body that names one goods item by its id.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGoodsDetailRequest extends DtoSerializable {
  @SerializedName("goodsId")
  public String goodsId;
}
