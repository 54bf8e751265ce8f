/*
 * Serializable, Gson-mapped category made of a string categoryId and a display name.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanCategoryObject implements Serializable {
    @SerializedName("categoryId")
    public String categoryId;
    @SerializedName("name")
    public String name;
}
