/*
 * Result of binding to a business circle: the circle's id and name, whether the gift was already
 * received, and the gift's prices, limits, validity window, state and claim frequency. Every value
 * except receiveState is held as a string, including the times and numeric limits shown in the
 * sample above.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 绑定商圈 获取商圈礼包实体
 */
public class BindBCGiftBean implements Serializable {


    /**
     * districtId : 78e2c3a5aeef4438abaabb5d330de9c3
     * districtName : 石溪街道
     * receiveState : true
     * giftPrice : 9999999999
     * giftTotalPrice : 999999
     * giftLimit : 1234
     * giftId : 小礼包id
     * giftName : 小礼包名称
     * giftDesc : 小礼包描述
     * giftBeginTime : 1600328650000
     * giftEndTime : 1600414650000
     * giftState : 1
     * giftLimitDesc : 限领说明
     * giftFrequencyUnit : 限领频率 1 今日 2 本周 3 本月
     * giftFrequencyNum : 频率对应周期可领取次数 0次表示不限
     */

    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;
    /**
     * The only real boolean in this bean, false when the key is absent.
     */
    @SerializedName("receiveState")
    public boolean receiveState;
    @SerializedName("giftPrice")
    public String giftPrice;
    @SerializedName("giftTotalPrice")
    public String giftTotalPrice;
    @SerializedName("giftLimit")
    public String giftLimit;
    @SerializedName("giftId")
    public String giftId;
    @SerializedName("giftName")
    public String giftName;
    @SerializedName("giftDesc")
    public String giftDesc;
    /**
     * Begin and end times are stored as text, so comparing the two needs a numeric parse first.
     */
    @SerializedName("giftBeginTime")
    public String giftBeginTime;
    @SerializedName("giftEndTime")
    public String giftEndTime;
    @SerializedName("giftState")
    public String giftState;
    @SerializedName("giftLimitDesc")
    public String giftLimitDesc;
    @SerializedName("giftFrequencyUnit")
    public String giftFrequencyUnit;
    @SerializedName("giftFrequencyNum")
    public String giftFrequencyNum;
    @SerializedName("giftDistrictNum")
    public String giftDistrictNum;


}
