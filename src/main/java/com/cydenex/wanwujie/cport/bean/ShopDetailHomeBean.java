/*
 * Holds a store's home tab as Gson reads it: store header fields, gift text, a video count and one
 * page of goods under goodsBaseList. Goods rows carry two unannotated fields, isVideo and
 * videoNum. Gson still matches them by name, and when the response lacks them they stay false and
 * 0.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailHomeBean implements Serializable {

    /**
     * A boolean read straight from JSON, which is false when absent.
     */
    @SerializedName("collectShop")
    public boolean collectShop;
    @SerializedName("giftDesc")
    public String giftDesc;
    @SerializedName("giftName")
    public String giftName;
    /**
     * Paging wrapper for goods, which is null when the key is missing.
     */
    @SerializedName("goodsBaseList")
    public GoodsBaseListBean goodsBaseList;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("videoImage")
    public String videoImage;
    /**
     * An int, unlike the string counts in the paging fields; it is 0 when absent.
     */
    @SerializedName("videoTotal")
    public int videoTotal;


    public static class GoodsBaseListBean {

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
        @SerializedName("list")
        public ArrayList<ListBean> list;
        @SerializedName("navigatepageNums")
        public List<String> navigatepageNums;


        /**
         * One goods row. guidePrice and realPrice are strings, so a caller must parse them before
         * any arithmetic.
         */
        public static class ListBean {

            @SerializedName("goodsId")
            public String goodsId;
            @SerializedName("guidePrice")
            public String guidePrice;
            @SerializedName("mainImg")
            public String mainImg;
            @SerializedName("name")
            public String name;
            @SerializedName("realPrice")
            public String realPrice;


            //            本地添加 当前商品是否是视频
            public boolean isVideo;
            /**
             * Unannotated like isVideo above. It defaults to 0 and has no link to videoTotal in
             * this class.
             */
            public int videoNum;

        }
    }
}
