/*
 * Gson-mapped store card for a district listing. It holds the store's identity and logo, its
 * distance, gift id and images, a received state, several goods and video lists, and a distance
 * label helper.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoEnumImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class BeanStoreOfDistrict extends DtoSerializable {
    @SerializedName("goodsList")
    public ArrayList<BeanGoodsOfDistrict> goodsList;
    @SerializedName("goodsVideoMergeList")
    public ArrayList<BeanGoodsOfDistrict> goodsVideoMergeList;
    @SerializedName("videoList")
    public ArrayList<HashMap<String, String>> videoList;

    @SerializedName("giftId")
    public String giftId;
    @SerializedName("giftImages")
    public String giftImages;

    @SerializedName("distance")
    public long distance;
    // shop
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("receiveState")
    public boolean receiveState;
    /**
     * This field has no SerializedName annotation, so its JSON key comes from Gson's field naming
     * settings.
     */
    public ArrayList<BeanGoodsOfDistrict> videoBeanList;

    /**
     * Passes the long distance to DtoEnumImpl.getTextDistance, which builds the label.
     */
    public String getTextDistance() {
        return DtoEnumImpl.getTextDistance(distance);
    }
}
