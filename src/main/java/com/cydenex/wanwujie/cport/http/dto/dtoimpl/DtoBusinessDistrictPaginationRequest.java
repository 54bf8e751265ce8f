/*
 * Paged district request that adds a sort key string, float latitude and longitude, a cityId and a
 * keyword to the paging fields of DtoPaginationRequest.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoBusinessDistrictPaginationRequest extends DtoPaginationRequest {

    @SerializedName("districtSortEnum")
    public String districtSortEnum;

    @SerializedName("latitude")
    public float latitude;

    @SerializedName("longitude")
    public float longitude;

    @SerializedName("cityId")
    public String cityId;

    @SerializedName("keyword")
    public String keyword;

}
