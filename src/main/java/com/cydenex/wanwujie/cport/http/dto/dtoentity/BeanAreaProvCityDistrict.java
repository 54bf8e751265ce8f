/*
 * Gson-mapped location holding province, city and district names with a latitude and longitude
 * pair as doubles. BeanAreaItem extends it to add its area fields.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanAreaProvCityDistrict {
    @SerializedName("city")
    public String city;
    @SerializedName("currentLatitude")
    public double currentLatitude;
    @SerializedName("currentLongitude")
    public double currentLongitude;
    @SerializedName("district")
    public String district;
    @SerializedName("province")
    public String province;
}
