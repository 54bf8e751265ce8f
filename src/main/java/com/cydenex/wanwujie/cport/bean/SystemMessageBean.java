/*
 * Holds one page of system messages as Gson reads it, with paging metadata at the top and rows in
 * list.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemMessageBean implements Serializable {

    @SerializedName("endRow")
    public String endRow;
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
     * An ArrayList built by Gson, which is null when the key is absent.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One message row. readState is false when absent.
     */
    public static class ListBean {

        @SerializedName("content")
        public String content;
        @SerializedName("msgId")
        public String msgId;
        @SerializedName("readState")
        public boolean readState;
        @SerializedName("sendTime")
        public String sendTime;
        @SerializedName("title")
        public String title;
        /**
         * A string, and this class defines no constants for its values.
         */
        @SerializedName("type")
        public String type;
    }
}
