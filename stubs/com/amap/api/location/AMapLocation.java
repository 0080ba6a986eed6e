/*
 * Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location): a fix, or a failed
 * attempt (non-zero error code with a reason), as AMapLocationClient reports it.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** No fix could be had: here, the amap.location setting is missing or unreadable. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The street address of the fix; empty when none was asked for or known. */
    public String getAddress() {
        return address;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
