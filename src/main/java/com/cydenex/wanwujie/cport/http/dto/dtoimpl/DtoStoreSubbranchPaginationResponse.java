/*
 * One branch store in a page, with its address split across province, city, area and street fields
 * that getTextAddress joins for display.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoStoreSubbranchPaginationResponse extends DtoSerializable {
    @SerializedName("address")
    public String address;
    @SerializedName("contactAreaName")
    public String contactAreaName;
    @SerializedName("contactCityName")
    public String contactCityName;
    @SerializedName("contactProvinceName")
    public String contactProvinceName;
    @SerializedName("distance")
    public float distance;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeName")
    public String storeName;

    /**
     * Parts join in this order with no separator and a null part adds nothing, so province "A",
     * city null, area "C", address "D" gives "ACD".
     */
    public String getTextAddress() {
        return orEmpty(contactProvinceName) + orEmpty(contactCityName) + orEmpty(contactAreaName) + orEmpty(address);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
