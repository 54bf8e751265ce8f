/*
 * Goods list and goods detail endpoints that take a raw RequestBody and return Observables.
 * Callers must build the body themselves, as DtoProviderFactory.usageObservable does with
 * ConverterParamUtils.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsDetailResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IGoodsDataProvider {
    @POST("/consumer-app/goods/list")
    public Observable<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>> requestGoodsList(@Body RequestBody request);
    @POST("/consumer-app/goods/details")
    public Observable<DtoBean<DtoGoodsDetailResponse>> requestGoodsDetail(@Body RequestBody request);
}
