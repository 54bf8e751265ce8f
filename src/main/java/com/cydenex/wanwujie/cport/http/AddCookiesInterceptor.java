/*
 * OkHttp interceptor that copies each outgoing request and stamps auth and client-description
 * headers on it before passing it down the chain. When the stored user token is non-empty, it is
 * sent both as a Bearer Authorization header and as X-ACCESS-TOKEN. App name, version, OS version
 * and platform are added to every request.
 */
package com.cydenex.wanwujie.cport.http;

import android.content.Context;

import com.garvetra.base.utils.AppUtils;
import com.garvetra.base.utils.DeviceUtils;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.constant.AppConstants;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class AddCookiesInterceptor implements Interceptor
{
    private Context context;

    public AddCookiesInterceptor(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request.Builder builder = chain.request().newBuilder();
        if (StringUtils.isNotEmpty(AppConstants.User.token))
        {
            // header() replaces any existing value; for example, token "abc" becomes "Bearer abc".
            builder.header("Authorization", StringUtils.joinWith(" ", "Bearer", AppConstants.User.token));
            builder.header("X-ACCESS-TOKEN", AppConstants.User.token);
        }
        String appName = AppUtils.getAppName(AppContext.getInstance());
        // Removing first keeps exactly one value per header, and URL-encoding turns an app name
        // with non-ASCII characters into percent-escaped ASCII.
        builder.removeHeader("app").addHeader("app", URLEncoder.encode(appName, "UTF-8"));
        builder.removeHeader("appVersion").addHeader("appVersion", AppUtils.getVersionName(AppContext.getInstance()));
        builder.removeHeader("deviceOsVersion").addHeader("deviceOsVersion", DeviceUtils.getSystemVersion());
        builder.removeHeader("deviceOs").addHeader("deviceOs", "android");
        builder.removeHeader("deviceToken").addHeader("deviceToken", "");
        return chain.proceed(builder.build());
    }

}
