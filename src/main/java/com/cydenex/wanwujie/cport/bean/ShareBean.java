/*
 * Three string fields, desc, logo and title, read from JSON through Gson serialized names. It has
 * no logic.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareBean implements Serializable {

    @SerializedName("desc")
    public String desc;
    @SerializedName("logo")
    public String logo;
    @SerializedName("title")
    public String title;
}
