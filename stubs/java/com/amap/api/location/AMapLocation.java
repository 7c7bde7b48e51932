// Stand-in for AMapLocation of the AMap location SDK (com.amap.api.location), used here without the SDK: one
// location result: a fix carries its city and area code, a failed one an error code and no area code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The SDK's code for a location that failed for want of a network service. */
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;

    private int errorCode;
    private String errorInfo = "success";
    private String adCode = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * The SDK has public setters such as setErrorCode and setCity; here only this package can fill
     * these fields.
     */
    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setArea(String city, String adCode) {
        this.city = city;
        this.adCode = adCode;
    }
}
