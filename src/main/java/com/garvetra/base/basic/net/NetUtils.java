/*
 * Classifies the device's active network as Wi-Fi, mobile or none, and NetStateReceiver calls
 * getNetType on each connectivity broadcast.
 */
package com.garvetra.base.basic.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    /**
     * Type of the active network, NONE when there is no connected one.
     */
    public static NetType getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Every connected type other than TYPE_WIFI counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
