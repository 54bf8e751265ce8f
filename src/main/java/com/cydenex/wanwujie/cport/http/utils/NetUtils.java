/*
 * Reports whether the device currently has a usable network connection.
 */
package com.cydenex.wanwujie.cport.http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetUtils {
    //检查网络
    public static boolean isNetAvailable(Context pContext) {
        ConnectivityManager manager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null and the result is false rather than an
        // exception.
        return info != null && info.isAvailable();
    }
}
