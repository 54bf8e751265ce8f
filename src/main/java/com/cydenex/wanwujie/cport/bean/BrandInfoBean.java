/*
 * Store brand details from the server: name, logo, join cost range, company and head office, store
 * count, a description and a list of project detail entries, all held as strings.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌-查询门店品牌 实体
 */
public class BrandInfoBean implements Serializable {

    @SerializedName("brandId")
    public String brandId;
    @SerializedName("brandName")
    public String brandName;
    @SerializedName("allowJoin")
    public String allowJoin;
    /**
     * The join-cost bounds are strings, so the range must be parsed before any numeric use.
     */
    @SerializedName("minJoinCost")
    public String minJoinCost;
    @SerializedName("maxJoinCost")
    public String maxJoinCost;
    @SerializedName("brandLogo")
    public String brandLogo;
    @SerializedName("ascriptionType")
    public String ascriptionType;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("headOfficeAddress")
    public String headOfficeAddress;
    @SerializedName("storeCount")
    public String storeCount;
    @SerializedName("information")
    public String information;
    @SerializedName("projectDetail")
    public List<String> projectDetail;


}
