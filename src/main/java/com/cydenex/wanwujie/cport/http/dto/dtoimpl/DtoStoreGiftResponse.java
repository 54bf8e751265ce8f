/*
 * Store gift reply built on BeanVideoInfo, adding gift fields plus helpers that turn raw codes and
 * prices into display text. Prices format to two decimals, the frequency unit code maps to a
 * Chinese period word, and giftState is tested against three fixed codes.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanVideoInfo;

public class DtoStoreGiftResponse extends BeanVideoInfo {
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;
    @SerializedName("giftBeginTime")
    public String giftBeginTime;
    @SerializedName("giftDesc")
    public String giftDesc;
    @SerializedName("giftDistrictNum")
    public long giftDistrictNum;
    @SerializedName("giftEndTime")
    public String giftEndTime;
    @SerializedName("giftFrequencyNum")
    public long giftFrequencyNum;
    @SerializedName("giftFrequencyUnit")
    public long giftFrequencyUnit;
    @SerializedName("giftId")
    public String giftId;
    @SerializedName("giftLimit")
    public long giftLimit;
    @SerializedName("giftLimitDesc")
    public String giftLimitDesc;
    @SerializedName("giftName")
    public String giftName;
    @SerializedName("giftPrice")
    public float giftPrice;
    @SerializedName("giftState")
    public long giftState;
    @SerializedName("giftTotalPrice")
    public float giftTotalPrice;
    @SerializedName("receiveState")
    public boolean receiveState;

    /**
     * A total of 0 or less shows as "0"; anything else gets two decimals, so 12.5 becomes "12.50".
     */
    public String getTextGiftTotalPrice() {
        return giftTotalPrice <= 0 ? "0" : String.format("%.02f", giftTotalPrice);
    }

    /**
     * Same rule as the total price: 0 or less gives "0", and 0.5 gives "0.50".
     */
    public String getTextGiftPrice() {
        return giftPrice <= 0 ? "0" : String.format("%.02f", giftPrice);
    }

    /**
     * Codes 1 to 4 give "每天", "每周", "每月", "每年" (daily, weekly, monthly, yearly); any other code, 0
     * included, gives an empty string.
     */
    public String getTextFrequencyUnit() {
        return giftFrequencyUnit == 1 ? "每天" : giftFrequencyUnit == 2 ? "每周" : giftFrequencyUnit == 3 ? "每月" : giftFrequencyUnit == 4 ? "每年" : "";
    }

    /**
     * The three state checks test distinct codes 1, 2 and 3, so at most one is true, and any other
     * giftState makes all three false.
     */
    public boolean isStatusOffline() {
        return giftState == 1;
    }

    public boolean isStatusOnShelf() {
        return giftState == 2;
    }

    public boolean isStatusExpired() {
        return giftState == 3;
    }
}
