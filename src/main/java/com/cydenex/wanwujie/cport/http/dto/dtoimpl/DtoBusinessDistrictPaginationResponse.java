/*
 * One business district in a paged list: its id and name, store logos, store categories, a total
 * price kept as text, a distance in metres, whether it is followed, a group id and name, and its
 * stores. getTextDistance formats the distance through DtoEnumImpl for display. List fields stay
 * null when their key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanStoreOfDistrict;

import java.util.ArrayList;

public class DtoBusinessDistrictPaginationResponse extends DtoSerializable {

    // 商圈ID
    @SerializedName("districtId")
    public String districtId;

    // 商圈名称
    @SerializedName("districtName")
    public String districtName;

    @SerializedName("storeLogo")
    public ArrayList<BeanMediaObject> storeLogo;

    // 商圈下门店分类列表
    @SerializedName("districtStoreCategory")
    public ArrayList<BeanCategoryObject> districtStoreCategory;

    @SerializedName("totalPrice")
    public String totalPrice;

    // 距离（单位米）
    @SerializedName("distance")
    public float distance;

    /**
     * Distance 1500 gives "1.50km", and 850.7 gives "850m" because the metre branch truncates
     * rather than rounds.
     */
    public String getTextDistance() {
        return DtoEnumImpl.getTextDistance(this.distance);
    }

    // 是否关注商圈
    @SerializedName("attention")
    public boolean attention;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("groupName")
    public String groupName;

    // 门店信息
    @SerializedName("storeList")
    public ArrayList<BeanStoreOfDistrict> storeList;
}
