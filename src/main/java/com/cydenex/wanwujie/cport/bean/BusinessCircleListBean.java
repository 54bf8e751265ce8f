/*
 * Paged list of nearby business circles or stores, nested three levels deep: a page wraps circles,
 * a circle holds its categories and stores, and a store holds goods and video items. Every nested
 * type implements Serializable. StoreGoodsAdapter binds the innermost GoodsListBean rows. Gson
 * fills each public field from the key in its SerializedName.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近商圈或门店列表实体
 */
public class BusinessCircleListBean implements Serializable {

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
     * One circle. Here distance is a String, though the store entries hold it as a long.
     */
    public static class ListBean implements Serializable {

        @SerializedName("groupId")
        public String groupId;
        @SerializedName("groupName")
        public String groupName;
        @SerializedName("districtId")
        public String districtId;
        @SerializedName("districtName")
        public String districtName;
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("distance")
        public String distance;
        @SerializedName("attention")
        public boolean attention;
        @SerializedName("storeLogo")
        public ArrayList<String> storeLogo;
        /**
         * The circle's categories, each a name and a categoryId, and BCListBean reuses this type.
         */
        @SerializedName("districtStoreCategory")
        public ArrayList<DistrictStoreCategoryBean> districtStoreCategory;
        @SerializedName("storeList")
        public ArrayList<StoreListBean> storeList;

        public static class DistrictStoreCategoryBean implements Serializable {
            /**
             * name : 品类一
             * categoryId : 2feb3873526742e3a749e6d877838196
             */

            @SerializedName("name")
            public String name;
            @SerializedName("categoryId")
            public String categoryId;

        }

        /**
         * One store with its gift claim state, logo and distance, plus two item lists of the same
         * type.
         */
        public static class StoreListBean implements Serializable {

            @SerializedName("storeId")
            public String storeId;
            @SerializedName("storeName")
            public String storeName;
            @SerializedName("receiveState")
            public boolean receiveState;
            @SerializedName("giftId")
            public String giftId;
            @SerializedName("storeLogo")
            public String storeLogo;
            @SerializedName("giftImages")
            public String giftImages;
            /**
             * A long here, while the circle above holds distance as a String and FindBean's store
             * holds it as a double.
             */
            @SerializedName("distance")
            public long distance;
            @SerializedName("goodsList")
            public List<GoodsListBean> goodsList;
            /**
             * Also uses GoodsListBean, so video items and goods items share one shape, and
             * StoreGoodsAdapter tells them apart by a non-empty videoCover.
             */
            @SerializedName("videoList")
            public List<GoodsListBean> videoList;

            /**
             * One goods or video item. For goods rows the adapter shows goodsImages, name and
             * price and opens the detail screen by goodsId. For video rows it shows videoCover.
             */
            public static class GoodsListBean implements Serializable {

                @SerializedName("goodsId")
                public String goodsId;
                @SerializedName("goodsImages")
                public String goodsImages;
                @SerializedName("videoCover")
                public String videoCover;
                @SerializedName("videoId")
                public String videoId;
                @SerializedName("goodsName")
                public String goodsName;
                /**
                 * A primitive double, so a missing price reads as 0.0 and the adapter prints it as
                 * "0.0".
                 */
                @SerializedName("goodsPrice")
                public double goodsPrice;
            }
        }

    }
}
