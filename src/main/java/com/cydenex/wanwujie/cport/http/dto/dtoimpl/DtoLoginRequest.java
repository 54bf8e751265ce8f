/*
 * Login request body holding account, code, location city, login type, platform and third-party
 * type, each a String sent under its annotated key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoLoginRequest extends DtoSerializable {
    @SerializedName("account")
    public String account;

    @SerializedName("code")
    public String code;

    @SerializedName("locationCity")
    public String locationCity;

    /**
     * Typed as a String, while DtoImpl's LOGIN_TYPE constants are ints, so setting it from one of
     * them needs a conversion such as String.valueOf.
     */
    @SerializedName("loginType")
    public String loginType;

    @SerializedName("platformEnum")
    public String platformEnum;

    @SerializedName("thirdType")
    public String thirdType;
}
