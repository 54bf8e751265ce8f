/*
 * Gson-mapped record of one gift receipt, with its state and its time both kept as strings.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanGiftReceivedRecord {
    @SerializedName("receiveState")
    public String receiveState;
    @SerializedName("receiveTime")
    public String receiveTime;
}
