package com.amap.api.location;

import android.location.Location;

/**
 * Plain stand-in for the AMap location SDK's fix (see AMapLocationClient): a platform Location
 * with an error code (0 is a fix), its message, and the city and district when known.
 */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String district;

    AMapLocation(Location location, int errorCode, String errorInfo, String city, String district) {
        super(location);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
