/*
 * Request body whose only field, advertiseSpaceId, selects which banners the server returns.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBannerRequest extends DtoSerializable {

    @SerializedName("advertiseSpaceId")
    public String advertiseSpaceId;

}
