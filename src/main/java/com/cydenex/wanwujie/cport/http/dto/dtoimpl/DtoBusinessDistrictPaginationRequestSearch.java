/*
 * Paged district search request adding double-precision latitude and longitude and a keyword to
 * DtoPaginationRequest's paging fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoBusinessDistrictPaginationRequestSearch extends DtoPaginationRequest {

    // 纬度
    @SerializedName("latitude")
    public double latitude;

    // 经度
    @SerializedName("longitude")
    public double longitude;

    // 关键字
    @SerializedName("keyword")
    public String keyword;

}
