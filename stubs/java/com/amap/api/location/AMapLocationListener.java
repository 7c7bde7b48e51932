// Stand-in for AMapLocationListener of the AMap location SDK (com.amap.api.location), used here without the SDK.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
