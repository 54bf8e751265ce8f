/*
 * Response pairing the looked-up areaId with its areaName, both strings that stay null when
 * absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoCityAreaIdSwapResponse extends DtoSerializable {

    // 地区id
    @SerializedName("areaId")
    public String areaId;

    // 地区名称
    @SerializedName("areaName")
    public String areaName;

}
