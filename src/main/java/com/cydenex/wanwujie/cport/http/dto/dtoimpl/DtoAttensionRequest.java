/*
 * Request body naming a target by bizId together with a source string, both sent as JSON strings.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAttensionRequest extends DtoSerializable {

    @SerializedName("bizId")
    public String bizId;

    @SerializedName("source")
    public String source;

}
