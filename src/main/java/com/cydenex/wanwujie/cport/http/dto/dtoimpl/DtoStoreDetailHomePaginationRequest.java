/*
 * Paging request for a store's home page, keyed by storeId and districtId on top of the inherited
 * paging fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoStoreDetailHomePaginationRequest extends DtoPaginationRequest {
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("storeId")
    public String storeId;
}
