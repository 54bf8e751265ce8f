/*
 * Profile edit submission: avatar, birthday, nickName and sex as strings, and enable as a long,
 * each written under its SerializedName key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoUserInfoEditCommitRequest extends DtoSerializable {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("enable")
    public long enable;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("sex")
    public String sex;
}
