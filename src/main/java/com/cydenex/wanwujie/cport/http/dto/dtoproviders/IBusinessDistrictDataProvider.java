/*
 * Business-district endpoints, mixing Call returns with Observable returns. The Observable ones
 * work only because the shared Retrofit registers the RxJava2 call adapter.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanStoreOfDistrict;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationRequestSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictPaginationResponseSearch;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictStoreTypeRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBusinessDistrictStoreTypeResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The three district list methods share one request type and one paged response type, differing
 * only in endpoint.
 */
public interface IBusinessDistrictDataProvider {

    @POST("/consumer-app/district/near/list")
    Call<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponse>>> requestDistrictNearList(@Body DtoBusinessDistrictPaginationRequest request);

    @POST("/consumer-app/district/recommend/list")
    Call<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponse>>> requestDistrictRecommandList(@Body DtoBusinessDistrictPaginationRequest request);

    @POST("/consumer-app/district/follow/list")
    Call<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponse>>> requestDistrictAttentionList(@Body DtoBusinessDistrictPaginationRequest request);

    /**
     * Returns store categories for a district as a single DtoBean, not a page.
     */
    @POST("/consumer-app/district/store/category")
    Call<DtoBean<DtoBusinessDistrictStoreTypeResponse>> requestDistrictStoreType(@Body DtoBusinessDistrictStoreTypeRequest request);

    /**
     * The search variant uses its own request and item types and returns an Observable, so the
     * request runs only when subscribed.
     */
    @POST("/consumer-app/district/list")
    Observable<DtoBean<DtoPaginationResponse<DtoBusinessDistrictPaginationResponseSearch>>> requestDistrictListSearch(@Body DtoBusinessDistrictPaginationRequestSearch request);

    /**
     * Takes a prebuilt RequestBody that Retrofit sends unchanged, bypassing the Gson converter;
     * the caller sets both the content and its media type.
     */
    @POST("/consumer-app/district/store/list")
    Observable<DtoBean<DtoPaginationResponse<BeanStoreOfDistrict>>> requestDistrictStoreList(@Body RequestBody request);
}
