/*
 * Holds one page of store videos as Gson reads it: paging metadata at the top and video rows in
 * list. Each row nests heat counters, a store summary and the poster's user info in their own
 * static classes. Counts inside HeatBean are strings, while its attention and praised flags are
 * booleans. Inside ListBean, the nested UserInfoBean shadows the top-level class of the same name.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreVideoBean implements Serializable {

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
     * Gson builds this as an ArrayList. It is null rather than empty when the key is absent.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    public static class ListBean {

        @SerializedName("content")
        public String content;
        @SerializedName("cover")
        public String cover;
        /**
         * heat, store and userInfo are objects that stay null when missing, so check each one
         * before reading its fields.
         */
        @SerializedName("heat")
        public HeatBean heat;
        /**
         * heightCover and widthCover are doubles read from JSON numbers. An absent key leaves 0.0,
         * so guard against a zero before dividing one by the other.
         */
        @SerializedName("heightCover")
        public double heightCover;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("status")
        public String status;
        @SerializedName("store")
        public StoreBean store;
        @SerializedName("storeId")
        public String storeId;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userInfo")
        public UserInfoBean userInfo;
        @SerializedName("videoId")
        public String videoId;
        @SerializedName("widthCover")
        public double widthCover;
        /**
         * False when the key is absent.
         */
        @SerializedName("atTop")
        public boolean atTop;

        /**
         * commentCount, praiseCount and shareCount are strings, so parse them before adding or
         * comparing them. For example, "10" sorts before "9" as text.
         */
        public static class HeatBean {
            /**
             * attention : true
             * commentCount : 0
             * praiseCount : 0
             * praised : false
             * shareCount : 0
             */

            @SerializedName("attention")
            public boolean attention;
            @SerializedName("commentCount")
            public String commentCount;
            @SerializedName("praiseCount")
            public String praiseCount;
            @SerializedName("praised")
            public boolean praised;
            @SerializedName("shareCount")
            public String shareCount;
        }

        /**
         * distance is a double and discounts is a string. storeId here is a separate key from
         * ListBean.storeId above.
         */
        public static class StoreBean {

            @SerializedName("discounts")
            public String discounts;
            @SerializedName("distance")
            public double distance;
            @SerializedName("storeAvatar")
            public String storeAvatar;
            @SerializedName("storeId")
            public String storeId;
            @SerializedName("storeName")
            public String storeName;
        }

        /**
         * Inside ListBean this name refers to the nested class, not
         * com.cydenex.wanwujie.cport.bean.UserInfoBean. Code outside must qualify it as
         * StoreVideoBean.ListBean.UserInfoBean.
         */
        public static class UserInfoBean {

            @SerializedName("avatar")
            public String avatar;
            @SerializedName("birthday")
            public String birthday;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("sex")
            public String sex;
        }
    }
}
