/*
 * Holds one page of review-related messages as Gson reads it: paging metadata at the top and rows
 * in list. Each row carries message fields plus extendBizInfo, which nests the review content, the
 * merchant reply and the commenting user, three levels deep. The numeric paging values and
 * starCount are strings.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopEvaluationBean implements Serializable {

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
     * Gson builds an ArrayList of ListBean here. It is null, not empty, when the key is missing.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One message row. title, content and sendTime are text, and readState is a boolean that stays
     * false when absent.
     */
    public static class ListBean {

        @SerializedName("content")
        public String content;
        /**
         * Null when the response has no such object, so check it before reading appraise or
         * merchant fields.
         */
        @SerializedName("extendBizInfo")
        public ExtendBizInfoBean extendBizInfo;
        @SerializedName("msgId")
        public String msgId;
        @SerializedName("readState")
        public boolean readState;
        @SerializedName("sendTime")
        public String sendTime;
        @SerializedName("title")
        public String title;

        /**
         * Review details attached to a message. images is one string while imageList is a list,
         * and the two can arrive independently.
         */
        public static class ExtendBizInfoBean {
            @SerializedName("appraiseContent")
            public String appraiseContent;
            @SerializedName("appraiseId")
            public String appraiseId;
            /**
             * Nested user object that stays null when absent, so guard it before reading avatar or
             * userName.
             */
            @SerializedName("commentUserInfo")
            public CommentUserInfoBean commentUserInfo;
            @SerializedName("images")
            public String images;
            @SerializedName("merchantId")
            public String merchantId;
            @SerializedName("merchantName")
            public String merchantName;
            @SerializedName("merchantReplyAvatar")
            public String merchantReplyAvatar;
            @SerializedName("merchantReplyContent")
            public String merchantReplyContent;
            /**
             * A string, so parse it before numeric use. A missing key leaves null.
             */
            @SerializedName("starCount")
            public String starCount;
            @SerializedName("videoUrl")
            public String videoUrl;
            @SerializedName("imageList")
            public List<String> imageList;

            /**
             * Distinct from the top-level UserInfoBean and from the other nested user beans. Only
             * these four strings are read.
             */
            public static class CommentUserInfoBean {

                @SerializedName("avatar")
                public String avatar;
                @SerializedName("userId")
                public String userId;
                @SerializedName("userName")
                public String userName;
                @SerializedName("userType")
                public String userType;
            }
        }
    }
}
