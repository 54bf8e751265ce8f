/*
 * One banner entry as Gson reads it: advertisement name, material and its URL, advertiser name and
 * id, creator and creator type, a sort number and bannerId. The numeric keys sort and createByType
 * go into long fields, so a missing key leaves 0 rather than null.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBannerResponse extends DtoSerializable {

    @SerializedName("advertiseName")
    public String advertiseName;

    @SerializedName("material")
    public String material;

    @SerializedName("materialUrl")
    public String materialUrl;

    @SerializedName("advertisersName")
    public String advertisersName;

    @SerializedName("createBy")
    public String createBy;

    @SerializedName("advertisersId")
    public String advertisersId;

    @SerializedName("sort")
    public long sort;

    @SerializedName("bannerId")
    public String bannerId;

    @SerializedName("createByType")
    public long createByType;
}
