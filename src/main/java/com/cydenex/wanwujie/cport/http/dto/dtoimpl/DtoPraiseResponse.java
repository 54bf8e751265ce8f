/*
 * Response holding one boolean, praised, which reads false when the key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoPraiseResponse extends DtoSerializable {
    @SerializedName("praised")
    public boolean praised;
}
