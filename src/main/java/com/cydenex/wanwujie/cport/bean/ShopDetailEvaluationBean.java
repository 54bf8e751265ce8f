/*
 * Holds a review list response in two layers: appraiseSource, plus a listResponse wrapper that
 * carries the paging fields and the review rows. Unlike the flat paged beans, the paging sits in
 * the nested ListResponseBean rather than at the top level. Rows keep images as one string and
 * imageList as a list, side by side.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailEvaluationBean implements Serializable {

    @SerializedName("appraiseSource")
    public String appraiseSource;
    /**
     * Null when the key is absent, so check it before reaching list or hasNextPage.
     */
    @SerializedName("listResponse")
    public ListResponseBean listResponse;


    public static class ListResponseBean {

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
         * Gson fills this as an ArrayList of ListBean. It is null, not empty, when the key is
         * missing.
         */
        @SerializedName("list")
        public ArrayList<ListBean> list;
        @SerializedName("navigatepageNums")
        public List<String> navigatepageNums;

    }

    /**
     * One review row. starCount and isAuthor come as strings, so compare or parse them as text
     * rather than as numbers or booleans.
     */
    public static class ListBean implements Serializable {

        @SerializedName("appraiserId")
        public String appraiserId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("bizId")
        public String bizId;
        @SerializedName("content")
        public String content;
        @SerializedName("createTime")
        public String createTime;
        /**
         * images is a single string kept next to imageList. They are separate keys and nothing
         * here builds one from the other.
         */
        @SerializedName("images")
        public String images;
        @SerializedName("isAuthor")
        public String isAuthor;
        @SerializedName("merchantReplyContent")
        public String merchantReplyContent;
        @SerializedName("merchantReplyId")
        public String merchantReplyId;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("starCount")
        public String starCount;
        @SerializedName("userId")
        public String userId;
        @SerializedName("videoUrl")
        public String videoUrl;
        @SerializedName("imageList")
        public List<String> imageList;


    }
}
