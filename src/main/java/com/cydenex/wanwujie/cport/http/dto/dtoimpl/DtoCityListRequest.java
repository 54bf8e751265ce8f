/*
 * Request body with an optional search keyword for the city list.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoCityListRequest extends DtoSerializable {

    // 搜索关键字
    @SerializedName("keyword")
    public String keyword;

}
