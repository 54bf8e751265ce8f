/*
 * Holds one Retrofit instance shared by every data-provider interface, built once inside an enum
 * constant so the JVM runs the setup exactly once, on the first getInstance call. The setup first
 * builds an OkHttp client whose interceptor stamps identifying headers and the current access
 * token onto every outgoing request. It then binds that client to a Retrofit built with a Gson
 * converter and an RxJava2 call adapter, so interface methods may return either Call or
 * Observable. Callers obtain a proxy with getInstance().create(SomeInterface.class); the two usage
 * methods show the callback style and the Rx style of issuing a request.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.google.gson.Gson;
import com.cydenex.wanwujie.cport.constant.AppConstants;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBannerRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoBannerResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoGoodsPaginationResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoImpl;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoPaginationResponse;
import com.cydenex.wanwujie.cport.http.utils.ConverterParamUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DtoProviderFactory {

    /**
     * Reading the enum constant forces enum class initialization, which runs the DtoProvider
     * constructor once; every later call returns the same Retrofit.
     */
    public static Retrofit getInstance(){
        return DtoProvider.GET_DTO_PROVIDER_INSTANCE.retrofitRequester;
    }
    /**
     * A single-constant enum used as a lazily initialised singleton holder.
     */
    enum DtoProvider {
        GET_DTO_PROVIDER_INSTANCE;

        /**
         * Kept only so the built client can be handed to the Retrofit builder; nothing else reads
         * it.
         */
        private OkHttpClient client = null;

        private Retrofit retrofitRequester;
        DtoProvider() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both timeouts are 30000 ms, that is 30 seconds, for socket reads and for
            // establishing the connection.
            builder.readTimeout(30000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // The token is read on every request rather than at build time, so a token set
                    // after login reaches later calls without rebuilding the client.
                    final String token = AppConstants.User.token;
                    // The same values go out under two header spellings (camelCase and
                    // hyphenated). URLEncoder.encode throws UnsupportedEncodingException, an
                    // IOException, which intercept is allowed to propagate. A model string M on
                    // SDK 30 gives the deviceOs value "Android-M-30". A null token becomes an
                    // empty value, because OkHttp rejects null header values.
                    okhttp3.Request request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json;charset=utf-8")
                            .addHeader("timestamp", String.format("%d",(new Date()).getTime()))
                            .addHeader("appVersion", "1.0.1")
                            .addHeader("app", URLEncoder.encode(CommonUtils.getApplicationName(), "UTF-8"))
                            .addHeader("deviceOsVersion", String.format("android-%d", android.os.Build.VERSION.SDK_INT))
                            .addHeader("deviceOs", String.format("Android-%s-%d",android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT))

                            .addHeader("App-Version", "1.0.1")
                            .addHeader("Device-Os-Version", String.format("android-%d", android.os.Build.VERSION.SDK_INT))
                            .addHeader("Device-Os-Name", String.format("Android-%s-%d",android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT))
                            .addHeader("Device-Id", "")
                            .addHeader("X-ACCESS-TOKEN", token != null ? token : "")
                            .build();

                    // Passes the rebuilt request, not the original, down the chain.
                    return chain.proceed(request);
                }
            });
            // The interceptor list is fixed once build runs, so every interceptor must be added
            // before this line.
            client = builder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The host is read once here; changing the system property afterwards has no effect on
            // this Retrofit. Retrofit requires a base URL ending in a slash.
            retrofitBuilder.baseUrl(HostManager.getHost());
            retrofitBuilder.client(client);
            // Gson turns @Body DTOs into JSON and parses responses into the generic DtoBean types
            // declared on the interfaces.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            // Without this adapter, interface methods returning Observable would fail when
            // Retrofit creates the proxy.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            retrofitRequester = retrofitBuilder.build();
        }
    }


    /**
     * Callback-style example: enqueue runs the request off the calling thread, and on Android
     * Retrofit delivers onResponse or onFailure on the main thread.
     */
    public static void usage(){
        DtoBannerRequest request=new DtoBannerRequest();
        // The banner endpoint picks which advertising slot to return from this id.
        request.advertiseSpaceId= DtoImpl.BANNER_ID_HOME;

        DtoProviderFactory.getInstance().create(IHomeBannerDataProvider.class)
                .requestBanners(request).enqueue(new Callback<DtoBean<DtoBannerResponse>>() {
                    @Override
                    public void onResponse(Call<DtoBean<DtoBannerResponse>> call, Response<DtoBean<DtoBannerResponse>> response) {
                    }

                    @Override
                    public void onFailure(Call<DtoBean<DtoBannerResponse>> call, Throwable t) {
                    }
                });
    }

    /**
     * Rx-style example against the goods list endpoint.
     */
    public static void usageObservable(){

        // Filled with a blank keyword, coordinates of 0.0, the first page and ten items per page.
        DtoGoodsPaginationRequest goodsPaginationRequest=new DtoGoodsPaginationRequest();
        goodsPaginationRequest.keyWords="";
        goodsPaginationRequest.latitude=0.0;
        goodsPaginationRequest.longitude=0.0;
        goodsPaginationRequest.pageNum=1L;
        goodsPaginationRequest.pageSize=10L;

        // requestGoodsList takes a RequestBody, so the DTO is first converted by
        // ConverterParamUtils instead of going through the Gson body converter.
        DtoProviderFactory.getInstance().create(IGoodsDataProvider.class)
                .requestGoodsList(ConverterParamUtils.postRequestDtoSeriializable(goodsPaginationRequest))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>, ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>>() {
                    @Override
                    public ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>> apply(DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>> t) throws Exception {
                        final DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>> bean=t;
                        return new ObservableSource<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>() {
                            @Override
                            public void subscribe(Observer<? super DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>> observer) {
                                // The Observable contract requires onSubscribe before onNext;
                                // Disposables.empty fits because there is nothing to cancel.
                                observer.onSubscribe(Disposables.empty());
                                observer.onNext(bean);
                                observer.onComplete();
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>>>() {
                    @Override
                    public void accept(DtoBean<DtoPaginationResponse<DtoGoodsPaginationResponse>> finalBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Shortcut returning a banner proxy from the shared Retrofit.
     */
    public static IHomeBannerDataProvider createHomeBannerRequester(){
        return DtoProviderFactory.getInstance().create(IHomeBannerDataProvider.class);
    }
}
