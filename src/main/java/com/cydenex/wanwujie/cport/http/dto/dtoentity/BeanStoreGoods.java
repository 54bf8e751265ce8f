/*
 * Gson-mapped goods item of a store, with a main image, a name, guide and real prices as floats,
 * the owning storeId and an isNotImage flag.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanStoreGoods {
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("mainImg")
    public String mainImg;
    @SerializedName("name")
    public String name;
    @SerializedName("isNotImage")
    public boolean isNotImage;

    @SerializedName("guidePrice")
    public float guidePrice;
    @SerializedName("realPrice")
    public float realPrice;
    @SerializedName("storeId")
    public String storeId;
}
