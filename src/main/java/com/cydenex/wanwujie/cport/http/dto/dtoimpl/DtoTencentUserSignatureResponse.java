/*
 * User signature reply carrying a single userSign string, null when the key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoTencentUserSignatureResponse extends DtoSerializable {
    @SerializedName("userSign")
    public String userSign;
}
