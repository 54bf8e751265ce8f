/*
 * Request body naming an authorId and a dynamicBizId, each sent under its annotated key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoPraiseRequest extends DtoSerializable {
    @SerializedName("authorId")
    public String authorId;

    @SerializedName("dynamicBizId")
    public String dynamicBizId;
}
