/*
 * Prepares Tencent smtt WebViews and the URLs loaded into them. addCommonParameters appends the
 * user's token unless the URL already carries one, then appends app and device query parameters.
 * setWebViewSetting turns on JavaScript, zoom, DOM storage, databases, geolocation and an app
 * cache stored in a webCache folder under the app cache directory.
 */
package com.cydenex.wanwujie.cport.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garvetra.base.BaseAppContext;
import com.garvetra.base.utils.AppUtils;
import com.garvetra.base.utils.DeviceUtils;
import com.garvetra.base.utils.FileUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cydenex.wanwujie.cport.constant.AppConstants;

import java.io.File;

public class WebViewUtils {
    /**
     * 4 × 1024 × 1024 = 4,194,304 bytes, used as the app-cache size cap.
     */
    private static final int MAX_CACHE_SIZE = 4 * 1024 * 1024;
    /**
     * A null URL returns "". The token joiner depends on the URL's ending: "a/b" becomes
     * "a/b?token=T", "a/b?x=1" becomes "a/b?x=1&token=T", and "a/b?" becomes "a/b?token=T".
     */
    public static String addCommonParameters(String url){
        if(url == null){
            return "";
        }
        if (!containUserTokenParams(url)) {
            String token = AppConstants.User.token;
            if (url.endsWith("?") || url.endsWith("&")) {
                url = url + "token=" + token;
            } else if (url.contains("?")) {
                url = url + "&token=" + token;
            } else {
                url = url + "?token=" + token;
            }
        }
        // Every later parameter starts with "&", which works because a "?" is present by now.
        // These parameters are appended without checking, so running the method twice on the same
        // URL repeats them.
        String appName = "&App-Name=copy-consumer";
        String phone = "&phone=";
        String appVersion = "&App-Version=" + AppUtils.getVersionName(BaseAppContext.getInstance());
        String osVersionRelease = "&Device-Os-Version=" + DeviceUtils.getSystemVersion();
        url += phone + appName + appVersion + osVersionRelease + "&Device-Os-Name=android";
        return url;
    }

    /**
     * Matches token only as a whole query key right after "?" or "&"; a key such as "mytoken="
     * does not count.
     */
    private static boolean containUserTokenParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("?token=") || url.contains("&token=");
    }

    /**
     * 设置webView配置项
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public static void setWebViewSetting(WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        // The mixed-content setting exists only from API 21. The platform constant's int value is
        // passed to the smtt settings object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 混合内容仅允许图片等被动内容
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //Enable localStorage
        webSetting.setDomStorageEnabled(true);
        //设置缓存为true
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        //设置缓存
        webSetting.setAppCacheMaxSize(MAX_CACHE_SIZE);
        // The webCache directory is created under the app cache directory before its absolute path
        // is handed over.
        webSetting.setAppCachePath(appCachePath(webView.getContext()));

        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND); // toggle flash

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setSupportMultipleWindows(false);
    }

    /**
     * 应用缓存路径
     *
     * @return 应用缓存路径
     */
    private static String appCachePath(Context context) {
        File dir = FileUtils.makeDirs(new File(FileUtils.getCacheFile(context), "webCache"));
        return dir.getAbsolutePath();
    }
}
