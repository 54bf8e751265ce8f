/*
 * Paged request for stores filtered by districtId and categoryId, with double-precision latitude
 * and longitude added to DtoPaginationRequest's paging fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoBusinessDistrictStoreListRequest extends DtoPaginationRequest {

    @SerializedName("districtId")
    public String districtId;

    @SerializedName("categoryId")
    public String categoryId;

    // 纬度
    @SerializedName("latitude")
    public double latitude;

    // 经度
    @SerializedName("longitude")
    public double longitude;
}
