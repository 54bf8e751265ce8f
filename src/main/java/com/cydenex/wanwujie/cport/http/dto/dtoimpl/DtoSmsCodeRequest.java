/*
 * Request body holding a phone and an smsType; DtoImpl.SMS_TYPE_LOGIN is a String value that fits
 * smsType directly.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoSmsCodeRequest extends DtoSerializable {
    @SerializedName("phone")
    public String phone;

    @SerializedName("smsType")
    public String smsType;
}
