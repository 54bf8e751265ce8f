/*
 * Product detail from the server: prices as doubles, sales counts as ints, the owning store, label
 * and image url lists, sized image entries, SKUs and sized detail images. Unlike the outer class,
 * none of the four nested types is Serializable.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取商品详情实体
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Prices come in pairs with guideMaxPrice and realMaxPrice. They are primitives, so an absent
     * key reads as 0.0.
     */
    @SerializedName("guidePrice")
    public double guidePrice;
    @SerializedName("realMaxPrice")
    public double realMaxPrice;
    @SerializedName("realPrice")
    public double realPrice;
    @SerializedName("title")
    public String title;
    @SerializedName("salesNum")
    public int salesNum;
    /**
     * A second sales count beside salesNum. Both are ints and read as 0 when absent.
     */
    @SerializedName("relaSalesNum")
    public int relaSalesNum;
    @SerializedName("store")
    public StoreBean store;
    @SerializedName("guideMaxPrice")
    public double guideMaxPrice;
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("name")
    public String name;
    @SerializedName("labels")
    public List<String> labels;
    /**
     * Plain image urls, while goodsImgBos lists images with their width and height as well.
     */
    @SerializedName("goodsImgs")
    public List<String> goodsImgs;
    @SerializedName("goodsImgBos")
    public List<GoodsImgBosBean> goodsImgBos;
    @SerializedName("goodsSkus")
    public List<GoodsSkusBean> goodsSkus;
    @SerializedName("goodsDetail")
    public List<GoodsDetailBeanX> goodsDetail;

    public static class StoreBean {

        @SerializedName("storeId")
        public String storeId;
        @SerializedName("contactPhone")
        public String contactPhone;
        @SerializedName("storeName")
        public String storeName;
        @SerializedName("storeUserId")
        public String storeUserId;
        @SerializedName("storeLogo")
        public String storeLogo;
        @SerializedName("address")
        public String address;
    }

    /**
     * Image with width and height held as strings. GoodsDetailBeanX has the same three fields.
     */
    public static class GoodsImgBosBean {

        @SerializedName("height")
        public String height;
        @SerializedName("width")
        public String width;
        @SerializedName("url")
        public String url;
    }

    /**
     * One SKU with its own price and a single skuImgs string.
     */
    public static class GoodsSkusBean {

        @SerializedName("skuId")
        public String skuId;
        @SerializedName("skuName")
        public String skuName;
        @SerializedName("price")
        public double price;
        @SerializedName("skuImgs")
        public String skuImgs;
    }

    public static class GoodsDetailBeanX {

        @SerializedName("height")
        public String height;
        @SerializedName("width")
        public String width;
        @SerializedName("url")
        public String url;
    }
}
