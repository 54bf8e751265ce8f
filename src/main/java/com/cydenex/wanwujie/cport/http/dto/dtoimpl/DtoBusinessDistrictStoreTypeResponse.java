/*
 * One store category of a district, with its categoryId and display name, both strings that stay
 * null when absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBusinessDistrictStoreTypeResponse extends DtoSerializable {

    // 分类id
    @SerializedName("categoryId")
    public String categoryId;

    // 分类名
    @SerializedName("name")
    public String name;
}
