/*
 * Login result carrying user id, phone, token, refresh token and expiry time, all as Strings.
 * getTokenValue reads the token field back out.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoLoginResponse extends DtoSerializable {
    @SerializedName("expiredTime")
    public String expiredTime;

    @SerializedName("phone")
    public String phone;

    @SerializedName("refreshToken")
    public String refreshToken;

    @SerializedName("token")
    public String token;

    @SerializedName("userId")
    public String userId;

    /**
     * Returns the parsed token as it is, which is null when the response had no token key.
     */
    public String getTokenValue() {
        return this.token;
    }
}
