/*
 * Holds one page of video comments as Gson parses it from a paged JSON response. The outer fields
 * carry the paging state: page number and size, totals, previous/next flags and navigation page
 * numbers. list holds the comments of that page as ListBean items, and each ListBean may carry
 * ReplyBean replies. ReplyBean is Serializable, and VideoReplyBean also uses it as its element
 * type, so a page of replies and replies nested under a comment have the same shape.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoCommentBean {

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
    /**
     * pageNum, pageSize, pages and total arrive as strings. Parse them before doing arithmetic,
     * for example Integer.parseInt("2") gives 2. A key missing from the response leaves the field
     * null, and parsing null fails.
     */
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
     * Stays null when the response has no list key, so check it before iterating.
     */
    @SerializedName("list")
    public List<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One top-level comment. Its replies, if loaded, sit in replies.
     */
    public static class ListBean {

        @SerializedName("authorPublish")
        public boolean authorPublish;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("content")
        public String content;
        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("publishTime")
        public String publishTime;
        /**
         * Kept apart from replies, so this count and replies.size() can differ when only some
         * replies are loaded.
         */
        @SerializedName("replyCount")
        public int replyCount;
        @SerializedName("type")
        public String type;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;

        public int page;
        public boolean isUnfold;

        /**
         * Stays null until set, unless the JSON carries a replies key.
         */
        public List<ReplyBean> replies;

    }

    /**
     * Serializable so it can travel inside Serializable holders such as VideoReplyBean, whose list
     * is made of this type.
     */
    public static class ReplyBean implements Serializable {

        @SerializedName("avatar")
        public String avatar;
        @SerializedName("commentId")
        public String commentId;
        @SerializedName("commentUserName")
        public String commentUserName;
        @SerializedName("content")
        public String content;
        @SerializedName("dynamicBizId")
        public String dynamicBizId;
        @SerializedName("publishTime")
        public String publishTime;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;

        /**
         * Not one of the mapped keys, so it starts at 0 until app code assigns a position.
         */
        public int childPosition;
    }
}
