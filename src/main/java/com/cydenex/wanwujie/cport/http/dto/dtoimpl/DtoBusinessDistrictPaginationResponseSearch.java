/*
 * One district in a search result: id, name, group, categories, a numeric total price and a
 * distance. Here distance and totalPrice are long, and storeLogo is a list of plain strings,
 * unlike the paged response. getTextDistance widens the long distance to float before formatting.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCategoryObject;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanMediaObject;

import java.util.ArrayList;

public class DtoBusinessDistrictPaginationResponseSearch extends DtoSerializable {

    @SerializedName("districtId")
    public String districtId;

    @SerializedName("distance")
    public long distance;

    /**
     * Widening to float keeps exact metres up to about 16 million, so 2300 still gives "2.30km".
     */
    public String getTextDistance() {
        return DtoEnumImpl.getTextDistance(this.distance);
    }

    @SerializedName("districtName")
    public String districtName;

    @SerializedName("totalPrice")
    public long totalPrice;

    @SerializedName("districtStoreCategory")
    public ArrayList<BeanCategoryObject> districtStoreCategory;


    @SerializedName("groupId")
    public String groupId;

    @SerializedName("groupName")
    public String groupName;

    /**
     * Has no SerializedName, so Gson binds it through its naming policy applied to the field name,
     * not to storeLogo.
     */
    public ArrayList<BeanMediaObject> storeLogoList;
    @SerializedName("storeLogo")
    public ArrayList<String> storeLogo;

    
}
