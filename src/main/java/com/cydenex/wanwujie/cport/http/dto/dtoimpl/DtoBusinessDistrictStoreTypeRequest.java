/*
 * Request body carrying the districtId whose store categories are wanted.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBusinessDistrictStoreTypeRequest extends DtoSerializable {

    // 商圈ID
    @SerializedName("districtId")
    public String districtId;

}
