/*
 * Response holding a message and an attentionType string, which DtoEnumImpl.getTextAttentionResult
 * maps to a label when it matches a known code.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAttensionResponse extends DtoSerializable {

    @SerializedName("message")
    public String message;

    @SerializedName("attentionType")
    public String attentionType;
}
