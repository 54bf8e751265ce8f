package com.amap.api.location;

/** Plain stand-in for the AMap location SDK's listener (see AMapLocationClient). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
