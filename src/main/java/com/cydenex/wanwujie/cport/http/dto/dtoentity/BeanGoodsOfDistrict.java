/*
 * Gson-mapped goods entry that can also stand for a video; initWithVideoUrl builds the video form
 * and clone copies through deepCopy.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanGoodsOfDistrict implements Cloneable {
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsImages")
    public String goodsImages;

    @SerializedName("goodsPrice")
    public float goodsPrice;

    @SerializedName("isNotImage")
    public boolean isNotImage;

    /**
     * The video id goes into goodsId and the cover into goodsImages; goodsName stays null and
     * goodsPrice stays 0.
     */
    public static BeanGoodsOfDistrict initWithVideoUrl(String coverUrl, String videoId) {
        BeanGoodsOfDistrict bean = new BeanGoodsOfDistrict();
        bean.goodsId = videoId;
        bean.goodsImages = coverUrl;
        bean.isNotImage = true;
        return bean;
    }

    /**
     * Package-private; it copies every field and shares the String references, which is enough
     * because strings are immutable.
     */
    BeanGoodsOfDistrict deepCopy() {
        BeanGoodsOfDistrict bean = new BeanGoodsOfDistrict();
        bean.goodsId = this.goodsId;
        bean.goodsName = this.goodsName;
        bean.goodsImages = this.goodsImages;
        bean.goodsPrice = this.goodsPrice;
        bean.isNotImage = this.isNotImage;
        return bean;
    }

    /**
     * Never calls super.clone, so the declared exception is never thrown.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return deepCopy();
    } // end clone

}
