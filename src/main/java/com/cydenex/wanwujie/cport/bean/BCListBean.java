/*
 * Paged list of business circles as returned by the server: page counters and flags around a list
 * of entries. Each entry holds its community, circle, sales total, distance, store logos and
 * categories. The counters are held as strings and the four page flags as booleans, and Gson fills
 * all of them from the names in SerializedName.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BCListBean implements Serializable {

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
    /**
     * The paging flags are the only booleans, and Gson leaves them false when the key is absent.
     */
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
    /**
     * The page's entries, null when the response has no list key.
     */
    @SerializedName("list")
    public ArrayList<ListBean> list;
    @SerializedName("navigatepageNums")
    public List<String> navigatepageNums;

    /**
     * One business circle. Unlike BusinessCircleListBean.ListBean it is not Serializable, it holds
     * distance as a long and storeLogo as a List, and it has no attention flag or store list.
     */
    public static class ListBean {

        /**
        groupId (string, optional): 社区id ,
        groupName (string, optional): 社区名称 ,
        districtId (string, optional): 商圈id ,
        districtName (string, optional): 商圈名称 ,
        totalPrice (number, optional): 商圈消费 按销售额由高倒低 ,
        storeLogo (Array[string], optional): 门店缩略图 ,
        districtStoreCategory (Array[商圈品类bean ], optional): 商圈品类 ,
        distance (number, optional): 与我的距离
         */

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
        public long distance;

        @SerializedName("storeLogo")
        public List<String> storeLogo;
        /**
         * Reuses the category type nested in BusinessCircleListBean, where each entry is a name
         * and a categoryId.
         */
        @SerializedName("districtStoreCategory")
        public List<BusinessCircleListBean.ListBean.DistrictStoreCategoryBean> districtStoreCategory;
    }
}
