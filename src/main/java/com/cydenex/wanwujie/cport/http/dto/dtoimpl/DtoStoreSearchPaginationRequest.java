/*
 * Store search paging request: a storeName query plus the caller's position as double latitude and
 * longitude.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoStoreSearchPaginationRequest extends DtoPaginationRequest {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("storeName")
    public String storeName;
}
