/*
 * Gson-mapped name and description pair for a goods item.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanGoodsDescribe {
    @SerializedName("desc")
    public String desc;

    @SerializedName("name")
    public String name;
}
