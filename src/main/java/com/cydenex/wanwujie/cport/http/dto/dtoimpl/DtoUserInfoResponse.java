/*
 * Gson fills these four public string fields from the matching JSON keys in a user profile
 * response.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoUserInfoResponse extends DtoSerializable {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sex")
    public String sex;
}
