/*
 * Holds one page of replies with the same paging fields as VideoCommentBean, mapped by Gson
 * through @SerializedName. Its list elements are VideoCommentBean.ReplyBean. That type is
 * Serializable, which Java serialization of this Serializable class needs for its list contents.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoReplyBean implements Serializable {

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
     * Null when the response has no list key. Each element is the same ReplyBean type that
     * VideoCommentBean nests under a comment.
     */
    @SerializedName("list")
    public List<VideoCommentBean.ReplyBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

}
