/*
 * Holds store profile fields read by Gson, with no logic.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopDetailStoreInfoBean implements Serializable {

    @SerializedName("address")
    public String address;
    @SerializedName("brandId")
    public String brandId;
    @SerializedName("brandName")
    public String brandName;
    /**
     * businessHours is one string and businessHour is a list of strings. They are separate keys
     * and neither is derived from the other.
     */
    @SerializedName("businessHours")
    public String businessHours;
    @SerializedName("contactPhone")
    public String contactPhone;
    @SerializedName("information")
    public String information;
    /**
     * logoImgPath and storeLogo are separate keys, and nothing here chooses between them.
     */
    @SerializedName("logoImgPath")
    public String logoImgPath;
    @SerializedName("otherStore")
    public boolean otherStore;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("businessHour")
    public List<String> businessHour;
    @SerializedName("storeIMId")
    public String storeIMId;
    @SerializedName("storeType")
    public String storeType;
}
