/*
 * Paged request that adds a user id and a location. Its latitude and longitude are floats, unlike
 * the doubles in other paged requests, so only about seven significant digits survive.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoPaginationRequestFindList extends DtoPaginationRequest{
    @SerializedName("latitude")
    public float latitude;

    @SerializedName("longitude")
    public float longitude;

    @SerializedName("userId")
    public String userId;
}
