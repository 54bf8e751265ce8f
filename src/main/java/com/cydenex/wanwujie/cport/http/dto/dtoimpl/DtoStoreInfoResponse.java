/*
 * Store profile reply: address, brand, hours, phone, description, logos, IM id and store type,
 * read from JSON by Gson. Only businessHours has a helper, which substitutes a placeholder when
 * the value is missing.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoStoreInfoResponse extends DtoSerializable {

    @SerializedName("address")
    public String address;
    @SerializedName("brandId")
    public String brandId;
    @SerializedName("brandName")
    public String brandName;
    @SerializedName("businessHours")
    public String businessHours;
    @SerializedName("contactPhone")
    public String contactPhone;
    @SerializedName("information")
    public String information;
    @SerializedName("logoImgPath")
    public String logoImgPath;
    @SerializedName("otherStore")
    public long otherStore;
    @SerializedName("storeIMId")
    public String storeIMId;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("storeType")
    public String storeType;

    /**
     * A null or empty value gives the placeholder "暂无" (none yet); any other text, spaces only
     * included, is returned unchanged.
     */
    public String getTextBusinessHour() {
        if (businessHours == null || businessHours.length() == 0) {
            return "暂无";
        }
        return businessHours;
    }
}
