/*
 * Request that sends an area name and a city name, both as JSON strings, to look up the matching
 * area id.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoCityAreaIdSwapRequest extends DtoSerializable {

    // 地区名称
    @SerializedName("areaName")
    public String areaName;

    // 城市名称
    @SerializedName("cityName")
    public String cityName;

}
