/*
 * Request body carrying the brandId of the brand whose details are wanted.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBrandDetailRequest extends DtoSerializable {

    // 品牌id
    @SerializedName("brandId")
    public String brandId;

}
