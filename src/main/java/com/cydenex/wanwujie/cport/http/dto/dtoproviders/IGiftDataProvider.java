/*
 * Gift endpoints for listing gifts, reading one gift's details and submitting gift applications or
 * receipts. Each posts its DTO as JSON and returns an unexecuted Call of a DtoBean-wrapped
 * response.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftAppliedRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftAppliedResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictApplyRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictApplyResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfDistrictResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfShopApplyRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGiftOfShopApplyResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IGiftDataProvider {
    /**
     * The response is a single DtoGiftOfDistrictResponse, not a DtoPaginationResponse, even though
     * the path names a page.
     */
    @POST("/consumer-app/gift/listDistrictStoreGiftPage")
    public Call<DtoBean<DtoGiftOfDistrictResponse>> requestGiftOfDistrict(@Body DtoGiftOfDistrictRequest request);

    /**
     * The user's gift list, returned as a DtoPaginationResponse page.
     */
    @POST("/consumer-app/gift/user/listGiftPage")
    public Call<DtoBean<DtoPaginationResponse<DtoGiftOfDistrictPaginationResponse>>> requestGiftOfDistrictPagination(@Body DtoGiftOfDistrictPaginationRequest request);

    /**
     * Fetches details for one gift.
     */
    @POST("/consumer-app/gift/user/getGiftInfo")
    public Call<DtoBean<DtoGiftAppliedResponse>> requestGiftApplied(@Body DtoGiftAppliedRequest request);

    /**
     * Both save calls are write operations, so calling them more than once sends the same
     * submission again.
     */
    @POST("/consumer-app/gift/user/saveGift")
    public Call<DtoBean<DtoGiftOfDistrictApplyResponse>> requestGiftOfDistrictApply(@Body DtoGiftOfDistrictApplyRequest request);

    @POST("/consumer-app/gift/user/saveGiftReceive")
    public Call<DtoBean<DtoGiftOfShopApplyResponse>> requestGiftOfShopApply(@Body DtoGiftOfShopApplyRequest request);
}
