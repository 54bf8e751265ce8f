/*
 * Paged feed of short videos: page fields around video entries. Each entry has media urls, cover
 * size, text, status, its store, the poster's profile and engagement counts. Each entry also
 * carries four unannotated boolean fields for player control state, set locally alongside the
 * server data.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindBean implements Serializable {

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
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;


    /**
     * One video entry. storeId appears both here and inside store, and the two are read
     * separately.
     */
    public static class ListBean implements Serializable {

        @SerializedName("videoId")
        public String videoId;
        @SerializedName("userId")
        public String userId;
        @SerializedName("cover")
        public String cover;
        /**
         * Cover size is held as doubles, so dividing height by width, e.g. 1920 / 1080, gives
         * about 1.78 with no integer truncation.
         */
        @SerializedName("heightCover")
        public double heightCover;
        @SerializedName("widthCover")
        public double widthCover;
        @SerializedName("playUrl")
        public String playUrl;
        @SerializedName("content")
        public String content;
        @SerializedName("atTop")
        public boolean atTop;
        @SerializedName("status")
        public String status;
        @SerializedName("storeId")
        public String storeId;
        /**
         * Nested objects, each null when its key is missing from the entry.
         */
        @SerializedName("store")
        public StoreBean store;
        @SerializedName("userInfo")
        public UserInfoBean userInfo;
        @SerializedName("heat")
        public HeatBean heat;
        /**
         * Not bound by SerializedName, but Gson still maps them by field name, and Java
         * serialization keeps them because none is transient.
         */
        public boolean playVideo, pausePlay, resumePlay, replay;//播放控制标记

        public static class StoreBean implements Serializable {
            @SerializedName("storeId")
            public String storeId;
            @SerializedName("storeAvatar")
            public String storeAvatar;
            @SerializedName("storeName")
            public String storeName;
            @SerializedName("discounts")
            public String discounts;
            /**
             * A double here, while BusinessCircleListBean holds distance as a String or a long.
             */
            @SerializedName("distance")
            public double distance;//门店的距离
        }

        public static class UserInfoBean implements Serializable {

            @SerializedName("sex")
            public String sex;// 性别：1、男 2、 女
            @SerializedName("birthday")
            public String birthday;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("avatar")
            public String avatar;
        }

        /**
         * Engagement state and counts for the entry. The flags are booleans and the three counts
         * are strings.
         */
        public static class HeatBean implements Serializable {
            /**
             * praised : false
             * attention : false
             * praiseCount : 1
             * commentCount : 0
             * shareCount : 0
             */

            @SerializedName("praised")
            public boolean praised;
            @SerializedName("attention")
            public boolean attention;
            /**
             * The counts are strings, so changing a count locally means parsing it and writing
             * back text.
             */
            @SerializedName("praiseCount")
            public String praiseCount;
            @SerializedName("commentCount")
            public String commentCount;
            @SerializedName("shareCount")
            public String shareCount;
        }
    }
}
