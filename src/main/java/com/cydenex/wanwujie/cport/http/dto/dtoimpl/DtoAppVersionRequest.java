/*
 * Request body with one string, type, sent under the JSON key type.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAppVersionRequest extends DtoSerializable {

    @SerializedName("type")
    public String type;

}
