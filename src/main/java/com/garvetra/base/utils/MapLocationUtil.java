/*
 * Wraps an AMap location client that reports continuously, every 6000 ms, to a caller's callback.
 * Each getInstance call builds a fresh instance with its own listener and client and records it as
 * the latest in a static field. Unlike a single-fix client, the callback is kept across results,
 * so it receives every update until stopLocation or destroyLocation clears it.
 */
package com.garvetra.base.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class MapLocationUtil {
    /**
     * Points at the instance from the most recent getInstance call, or null after destroyLocation.
     */
    private static MapLocationUtil util;

    /**
     * Each call creates a new instance and overwrites the static util. The listener reads callBack
     * from its own instance, so results go to the instance that owns the client.
     */
    public static MapLocationUtil getInstance(Context context) {
        MapLocationUtil instance = new MapLocationUtil();
        util = instance;
        // The listener is set before initLocation so that initLocation registers it on the client.
        util.listener = location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    // Every branch checks for a null callback.
                    if (instance.callBack != null) {
                        instance.callBack.onSuccess(location);
                    }
                } else if (instance.callBack != null) {
                    instance.callBack.onError(location.getErrorCode(), location.getErrorInfo());
                }
            } else if (instance.callBack != null) {
                instance.callBack.onError(-1, "未知错误");
            }
        };
        util.initLocation(context);
        return util;
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient client;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    //声明定位回调监听器
    private AMapLocationListener listener;

    private LocationCallBack callBack;


    private void initLocation(Context context) {
        if (client != null && mLocationOption != null) {
            return;
        }
        // With a null context no client is built, so this instance has no client to start.
        if (context == null) return;
        client = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();

        //设置定位回调监听
        client.setLocationListener(listener);

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //持续定位，不只获取一次定位结果
        mLocationOption.setOnceLocation(false);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // 获取详细逆地址信息
        mLocationOption.setNeedAddress(true);

        //不强制刷新WIFI
        mLocationOption.setWifiScan(false);

        //不允许模拟位置
        mLocationOption.setMockEnable(false);

        // Continuous mode is enabled by setOnceLocation(false) above, so the client reports about
        // every 6 s while it runs.
        mLocationOption.setInterval(6000);//设置定位间隔,单位毫秒
        //给定位客户端对象设置定位参数
        client.setLocationOption(mLocationOption);
    }

    /**
     * 开始定位
     */
    public void startLocation(LocationCallBack callBack) {
        client.startLocation();
        this.callBack = callBack;
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        client.stopLocation();
        // The client is kept, so the same instance can be started again with a new callback.
        callBack = null;
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // This releases the SDK client; later updates need a new instance from getInstance.
        client.onDestroy();
        if (null != client) {
            client = null;
        }
        // Clears the shared static instance.
        util = null;
        callBack = null;
    }

    public interface LocationCallBack {
        void onSuccess(AMapLocation location);

        void onError(int errorCode, String error);
    }
}
