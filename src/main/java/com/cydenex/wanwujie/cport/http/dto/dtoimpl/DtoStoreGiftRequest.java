/*
 * Request naming, by storeId, the store whose gift is wanted.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoStoreGiftRequest extends DtoSerializable {
    @SerializedName("storeId")
    public String storeId;
}
