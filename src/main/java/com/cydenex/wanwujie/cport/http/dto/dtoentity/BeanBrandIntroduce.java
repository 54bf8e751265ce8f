/*
 * Gson-mapped introduction text with a float height and a long lines count, read from the same
 * JSON object.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanBrandIntroduce {
    @SerializedName("height")
    public float height;
    @SerializedName("introduce")
    public String introduce;
    @SerializedName("lines")
    public long lines;
}
