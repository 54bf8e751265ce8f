/*
 * Base request for paged lists, whose page number and size are primitive longs sent as 0 when
 * unset; subclasses add their own filters.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoPaginationRequest extends DtoSerializable {
    @SerializedName("pageNum")
    public long pageNum;

    @SerializedName("pageSize")
    public long pageSize;
}
