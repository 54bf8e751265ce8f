/*
 * Store home page reply: store id, name and logo, gift name and text, a video cover and count, and
 * a nested page of BeanStoreGoods under goodsBaseList.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanStoreGoods;

public class DtoStoreDetailHomePaginationResponse extends DtoSerializable {
    @SerializedName("giftDesc")
    public String giftDesc;
    @SerializedName("giftName")
    public String giftName;
    @SerializedName("goodsBaseList")
    public DtoPaginationResponse<BeanStoreGoods> goodsBaseList;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("storeLogo")
    public String storeLogo;
    @SerializedName("storeName")
    public String storeName;
    @SerializedName("videoImage")
    public String videoImage;
    /**
     * videoTotal is a primitive long, so it reads as 0 when the key is absent from the JSON.
     */
    @SerializedName("videoTotal")
    public long videoTotal;
}
