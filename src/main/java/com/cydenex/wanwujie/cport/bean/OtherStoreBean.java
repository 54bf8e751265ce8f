/*
 * Holds one page of store results as Gson reads it: paging metadata at the top and store rows in
 * list. Most paging numbers are typed as String, so a caller must parse them, while the first,
 * last, next and previous flags are booleans.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherStoreBean implements Serializable {

    @SerializedName("endRow")
    public String endRow;
    /**
     * hasNextPage is a boolean that is false when absent, while nextPage holds the page number as
     * text.
     */
    @SerializedName("hasNextPage")
    public boolean hasNextPage;
    @SerializedName("hasPreviousPage")
    public boolean hasPreviousPage;
    @SerializedName("isFirstPage")
    public boolean isFirstPage;
    @SerializedName("isLastPage")
    public boolean isLastPage;
    @SerializedName("navigateFirstPage")
    public String navigateFirstPage;
    @SerializedName("navigateLastPage")
    public String navigateLastPage;
    @SerializedName("navigatePages")
    public String navigatePages;
    @SerializedName("nextPage")
    public String nextPage;
    @SerializedName("pageNum")
    public String pageNum;
    @SerializedName("pageSize")
    public String pageSize;
    @SerializedName("pages")
    public String pages;
    @SerializedName("prePage")
    public String prePage;
    @SerializedName("size")
    public String size;
    @SerializedName("startRow")
    public String startRow;
    @SerializedName("total")
    public String total;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList of ListBean. It stays null, not empty,
     * when the key is missing.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One store row. Every field maps to its own JSON key.
     */
    public static class ListBean {

        @SerializedName("address")
        public String address;
        /**
         * A JSON number read into a double. An absent key leaves 0.0, which a caller cannot tell
         * apart from a real zero.
         */
        @SerializedName("distance")
        public double distance;
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("storeLogo")
        public String storeLogo;
        @SerializedName("storeName")
        public String storeName;
        @SerializedName("contactAreaName")
        public String contactAreaName;
        @SerializedName("contactCityName")
        public String contactCityName;
        @SerializedName("contactProvinceName")
        public String contactProvinceName;
    }
}
