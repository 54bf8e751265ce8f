/*
 * Full detail of one goods item as parsed by Gson. It holds media lists for the detail and the
 * images, SKU and label lists, guide and real prices with their maxima, sales counts, the owning
 * store and text fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;

import java.util.ArrayList;

public class DtoGoodsDetailResponse extends DtoSerializable {
  @SerializedName("goodsDetail")
  public ArrayList<BeanMediaObject> goodsDetail;

  @SerializedName("goodsId")
  public String goodsId;

  @SerializedName("goodsImgs")
  public ArrayList<BeanMediaObject> goodsImgs;

  /**
   * Raw list with no element type, so Gson returns its elements as generic values such as maps,
   * numbers and strings, not typed beans; labels behaves the same.
   */
  @SerializedName("goodsSkus")
  public ArrayList goodsSkus;

  /**
   * Primitive float, so a missing key leaves 0 rather than null, as with every price and sales
   * field here.
   */
  @SerializedName("guideMaxPrice")
  public float guideMaxPrice;

  @SerializedName("guidePrice")
  public float guidePrice;

  @SerializedName("labels")
  public ArrayList labels;

  @SerializedName("name")
  public String name;

  @SerializedName("realMaxPrice")
  public float realMaxPrice;

  @SerializedName("realPrice")
  public float realPrice;

  @SerializedName("realSalesNum")
  public float realSalesNum;

  @SerializedName("salesNum")
  public float salesNum;

  @SerializedName("store")
  public DtoStoreInfoResponse store;

  @SerializedName("title")
  public String title;
}
