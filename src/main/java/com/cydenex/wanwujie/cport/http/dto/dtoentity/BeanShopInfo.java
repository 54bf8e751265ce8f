/*
 * Gson-mapped store summary nested in BeanVideoInfo, with a distance label helper and a copy
 * method that BeanVideoInfo.deepCopy calls.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoEnumImpl;

public class BeanShopInfo implements Cloneable {
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("storeAvatar")
    public String storeAvatar;
    @SerializedName("discounts")
    public String discounts;
    @SerializedName("distance")
    public float distance;

    /**
     * All formatting is left to DtoEnumImpl.getTextDistance, which receives the float distance.
     */
    public String getTextDistance() {
        return DtoEnumImpl.getTextDistance(distance);
    }

    public BeanShopInfo deepCopy() {
        BeanShopInfo bean = new BeanShopInfo();
        bean.storeId = this.storeId;
        bean.storeName = this.storeName;
        bean.storeAvatar = this.storeAvatar;
        bean.discounts = this.discounts;
        bean.distance = this.distance;
        return bean;
    }

    /**
     * clone hands back the result of deepCopy, so it never throws despite its signature.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return deepCopy();
    } // end clone
}
