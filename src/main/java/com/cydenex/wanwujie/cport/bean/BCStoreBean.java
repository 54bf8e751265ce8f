/*
 * Paged list of stores in a business circle. It has the same page fields as the other list beans,
 * and its entries are the store type nested in BusinessCircleListBean, so each store row here
 * carries its goods and video lists.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商圈门店列表实体
 */
public class BCStoreBean implements Serializable {

    @SerializedName("total")
    public String total;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("endRow")
    public String endRow;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    /**
     * Entries are StoreListBean, each with store id, name, logo, gift data, distance, and goods
     * and video items.
     */
    @SerializedName("list")
    public ArrayList<BusinessCircleListBean.ListBean.StoreListBean> list;
    /**
     * Page numbers are kept as strings, not ints.
     */
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;


}
