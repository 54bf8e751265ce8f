/*
 * Banner record from the server. It carries the same ad fields as AdInfoModel plus bannerId and
 * sort, as plain public fields with no null handling.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 系统-Banner查询 实体
 */
public class BannerBean implements Serializable {

    @SerializedName("bannerId")
    public String bannerId;
    @SerializedName("advertiseName")
    public String advertiseName;
    @SerializedName("createBy")
    public String createBy;
    @SerializedName("material")
    public String material;
    @SerializedName("materialUrl")
    public String materialUrl;
    @SerializedName("createByType")
    public String createByType;
    @SerializedName("advertisersId")
    public String advertisersId;
    @SerializedName("advertisersName")
    public String advertisersName;
    /**
     * Kept as a String, so any numeric ordering needs parsing first.
     */
    @SerializedName("sort")
    public String sort;//排序

}
