/*
 * Branch-store paging request by brandId and storeId, with a float latitude and longitude rather
 * than the doubles used by the search request.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoStoreSubbranchPaginationRequest extends DtoPaginationRequest {
    @SerializedName("brandId")
    public String brandId;
    @SerializedName("latitude")
    public float latitude;
    @SerializedName("longitude")
    public float longitude;
    @SerializedName("storeId")
    public String storeId;
}
