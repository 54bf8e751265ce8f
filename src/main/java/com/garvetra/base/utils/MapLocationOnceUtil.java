/*
 * Singleton that obtains one high-accuracy location fix from the AMap SDK and hands it to a
 * caller's callback. The constructor builds a listener and a client set for a single fix with
 * address lookup, no forced Wi-Fi scan and no mock locations. startLocation starts the client and
 * stores the callback. The listener sends the first result to that callback and clears it, so each
 * callback gets at most one result.
 */
package com.garvetra.base.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvetra.base.BaseAppContext;

public class MapLocationOnceUtil {


    /**
     * Interface fields are implicitly static and final, so the instance is created when IHolder is
     * first initialized, on the first call to getInstance.
     */
    interface IHolder {
        MapLocationOnceUtil instance = new MapLocationOnceUtil();
    }

    public static MapLocationOnceUtil getInstance() {
        return IHolder.instance;
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient client;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    //声明定位回调监听器
    private AMapLocationListener listener;

    /**
     * Holds the callback of the most recent startLocation; a second call before a result arrives
     * replaces it, and only the newer caller is notified.
     */
    private LocationCallBack callBack;

    private MapLocationOnceUtil() {
        // The client is built on the application context from BaseAppContext, not on any caller's
        // context.
        Context context = BaseAppContext.getInstance();
        listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Results that arrive with no callback are dropped. Error code 0 means success,
                // and a null location is reported as -1.
                // The callback is released after one result, so a closed screen is not kept.
                LocationCallBack callBack = MapLocationOnceUtil.this.callBack;
                if (callBack == null) return;
                MapLocationOnceUtil.this.callBack = null;
                if (location != null) {
                    if (location.getErrorCode() == 0) {
                        callBack.onSuccess(location);
                    } else {
                        callBack.onError(location.getErrorCode(), location.getErrorInfo());
                    }
                } else {
                    callBack.onError(-1, "未知错误");
                }
            }
        };
        // The listener must exist before initLocation, because initLocation registers it on the
        // new client.
        initLocation(context);
    }


    private void initLocation(Context context) {

        client = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();

        //设置定位回调监听
        client.setLocationListener(listener);

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //只获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // 获取详细逆地址信息
        mLocationOption.setNeedAddress(true);

        //不强制刷新WIFI
        mLocationOption.setWifiScan(false);

        //不允许模拟位置
        mLocationOption.setMockEnable(false);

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
    private void stopLocation() {
        // 停止定位
        client.stopLocation();
        // Clearing the callback makes the listener drop any result that arrives after the stop.
        callBack = null;
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        client.onDestroy();
        if (null != client) {
            // After this the client is gone and this singleton has no way to build a new one.
            client = null;
        }
        callBack = null;
    }

    public interface LocationCallBack {
        void onSuccess(AMapLocation location);

        void onError(int errorCode, String error);
    }
}
