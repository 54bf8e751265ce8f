/*
 * Unread counts reply: commentNum and sysUnreadNum as longs, each 0 when its key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoSysmsgUnreadResponse extends DtoSerializable {
    @SerializedName("commentNum")
    public long commentNum;
    @SerializedName("sysUnreadNum")
    public long sysUnreadNum;
}
