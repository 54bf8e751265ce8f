package com.cydenex.wanwujie.cport.http;

import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.http.api.ApiService;
import com.cydenex.wanwujie.cport.http.dto.dtoproviders.HostManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit ApiService on the host of HostManager. Requests carry the headers of
 * AddCookiesInterceptor; replies are unwrapped by WrapperResponseBodyConverter.
 */
public class HttpManager
{

    private static HttpManager instance;

    private final ApiService apiService;

    private HttpManager()
    {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor(AppContext.getInstance()))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HostManager.getHost())
                .client(client)
                .addConverterFactory(new WrapperConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized HttpManager getInstance()
    {
        if (instance == null)
        {
            instance = new HttpManager();
        }
        return instance;
    }

    public ApiService getApiService()
    {
        return apiService;
    }

    /**
     * Every reply type goes through WrapperResponseBodyConverter, which parses with Gson. Request
     * bodies are okhttp3.RequestBody already, so no request converter is needed.
     */
    private static class WrapperConverterFactory extends Converter.Factory
    {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
        {
            return new WrapperResponseBodyConverter<>(type);
        }
    }
}
