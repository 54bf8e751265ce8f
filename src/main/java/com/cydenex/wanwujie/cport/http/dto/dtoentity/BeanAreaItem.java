/*
 * Gson-mapped area record that adds a code, id, name and mostStore value to the province, city,
 * district and coordinates it inherits.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanAreaItem extends BeanAreaProvCityDistrict {
    @SerializedName("areaCode")
    public String areaCode;
    @SerializedName("areaId")
    public String areaId;
    @SerializedName("areaName")
    public String areaName;
    @SerializedName("mostStore")
    public String mostStore;
}
