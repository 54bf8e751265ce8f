/*
 * Gson-mapped SKU made of a float price, an id, a name and an image string skuImgs.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanGoodsSkusObject {
    @SerializedName("price")
    public float price;
    @SerializedName("skuId")
    public String skuId;
    @SerializedName("skuName")
    public String skuName;
    @SerializedName("skuImgs")
    public String skuImgs;
}
