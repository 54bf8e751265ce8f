/*
 * Comments page reply: an appraiseSource string beside a nested page of BeanCommentShop items, so
 * the list itself sits one level down under listResponse.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCommentShop;

public class DtoStoreDetailCommentPaginationResponse extends DtoSerializable {
    @SerializedName("appraiseSource")
    public String appraiseSource;
    @SerializedName("listResponse")
    public DtoPaginationResponse<BeanCommentShop> listResponse;
}
