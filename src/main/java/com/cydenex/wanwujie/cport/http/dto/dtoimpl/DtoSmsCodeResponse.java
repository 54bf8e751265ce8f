/*
 * Response holding a single code String, which stays null when the key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoSmsCodeResponse extends DtoSerializable {
    @SerializedName("code")
    public String code;
}
