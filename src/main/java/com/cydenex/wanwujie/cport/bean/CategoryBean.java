/*
 * Category with an id and a name from the server, plus a local isSelected flag that TabMoreAdapter
 * reads to style the tab.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商圈品类实体
 */
public class CategoryBean implements Serializable {

    /**
     * id : 17e5b1751f5c429296e18e6b2d448328
     * name : 品类二
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public boolean isSelected;
}
