/*
 * One store hit in a search page: store id, name and logo, a distance, a video id and cover, and
 * three lists of DtoGoodsPaginationResponse for goods, merged items and videos.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.ArrayList;

public class DtoStoreSearchPaginationResponse extends DtoSerializable {
    @SerializedName("distance")
    public float distance;
    @SerializedName("dynamicId")
    public String dynamicId;
    /**
     * Each list stays null when its key is absent from the JSON, so callers must check before
     * iterating.
     */
    @SerializedName("storeGoodsBaseList")
    public ArrayList<DtoGoodsPaginationResponse> storeGoodsBaseList;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeMergeList")
    public ArrayList<DtoGoodsPaginationResponse> storeMergeList;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("storeVideoList")
    public ArrayList<DtoGoodsPaginationResponse> storeVideoList;
    @SerializedName("videoId")
    public String videoId;
    @SerializedName("videoImage")
    public String videoImage;

    /**
     * How the distance is worded is left wholly to DtoEnumImpl.getTextDistance.
     */
    public String getTextDistance() {
        return DtoEnumImpl.getTextDistance(distance);
    }
}
