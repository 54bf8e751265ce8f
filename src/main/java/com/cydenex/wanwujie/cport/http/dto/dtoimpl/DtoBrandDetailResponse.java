/*
 * Brand details as Gson reads them: id, name, logo, company, head office address, ownership type,
 * description, store count, whether joining is allowed, and a joining cost range. Text fields stay
 * null when absent, while the numeric ones default to zero.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBrandDetailResponse extends DtoSerializable {

    @SerializedName("brandId")
    public String brandId;

    @SerializedName("ascriptionType")
    public String ascriptionType;

    /**
     * The cost bounds are floats, so a missing key reads as 0.0 and large sums lose precision past
     * about seven digits.
     */
    @SerializedName("maxJoinCost")
    public float maxJoinCost;

    @SerializedName("headOfficeAddress")
    public String headOfficeAddress;

    @SerializedName("storeCount")
    public long storeCount;

    @SerializedName("companyName")
    public String companyName;

    /**
     * allowJoin is a number, not a boolean, so callers compare it against a value.
     */
    @SerializedName("allowJoin")
    public long allowJoin;

    @SerializedName("minJoinCost")
    public float minJoinCost;

    @SerializedName("information")
    public String information;

    @SerializedName("brandName")
    public String brandName;

    @SerializedName("brandLogo")
    public String brandLogo;
}
