/*
 * One row of a paged goods list, holding ids, name, title, prices, a main image, two image lists
 * and a boolean isNotImage. Gson fills the annotated fields from their keys.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;

import java.util.ArrayList;

public class DtoGoodsPaginationResponse extends DtoSerializable {
  @SerializedName("goodsId")
  public String goodsId;

  public ArrayList<BeanMediaObject> goodsImgList;

  @SerializedName("goodsImgs")
  public ArrayList<String> goodsImgs;

  @SerializedName("guideMaxPrice")
  public float guideMaxPrice;

  @SerializedName("guidePrice")
  public float guidePrice;

  /**
   * Reads false when the key is absent, since a primitive boolean cannot be null.
   */
  @SerializedName("isNotImage")
  public boolean isNotImage;

  @SerializedName("mainImg")
  public String mainImg;

  @SerializedName("name")
  public String name;

  @SerializedName("realMaxPrice")
  public float realMaxPrice;

  @SerializedName("realPrice")
  public float realPrice;

  @SerializedName("storeId")
  public String storeId;

  @SerializedName("storeName")
  public String storeName;

  @SerializedName("title")
  public String title;
}
