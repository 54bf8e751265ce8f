/*
 * Gson-mapped engagement data for a video: praise, comment and share counts kept as strings, plus
 * praised and attention flags, a label builder and a copy method.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanHeatInfo implements Cloneable {
    @SerializedName("praiseCount")
    public String praiseCount;
    @SerializedName("attention")
    public boolean attention;
    @SerializedName("commentCount")
    public String commentCount;
    @SerializedName("praised")
    public boolean praised;
    @SerializedName("shareCount")
    public String shareCount;

    /**
     * Joins the two counts into one label; for example, praiseCount "12" and commentCount "3" give
     * "12赞   ·   3评论", and a null count prints as "null".
     */
    public String getTextThumbUpAndComment() {
        return String.format("%s赞   ·   %s评论", praiseCount, commentCount);
    }

    public BeanHeatInfo deepCopy() {
        BeanHeatInfo bean = new BeanHeatInfo();
        bean.praiseCount = this.praiseCount;
        bean.commentCount = this.commentCount;
        bean.praised = this.praised;
        bean.attention = this.attention;
        bean.shareCount = this.shareCount;
        return bean;
    }

    /**
     * Returns the result of deepCopy and does not use super.clone.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return deepCopy();
    } // end clone
}
