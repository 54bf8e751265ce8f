/*
 * Paging request for one store's videos, selected by storeId.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;

public class DtoStoreVideoPaginationRequest extends DtoPaginationRequest {
    @SerializedName("storeId")
    public String storeId;
}
