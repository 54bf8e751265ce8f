/*
 * Video play tracking request, naming the played item by dynamicId.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoTrackVideoPlayRequest extends DtoSerializable {

    @SerializedName("dynamicId")
    public String dynamicId;
}
