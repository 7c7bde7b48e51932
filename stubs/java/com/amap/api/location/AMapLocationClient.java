// Stand-in for AMapLocationClient of the AMap location SDK (com.amap.api.location), used here without the SDK:
// there is no location device, so a request reports, on the main thread, the fix that the JVM system properties
// stub.location.adcode (the area code, e.g. 110105) and stub.location.city (its city, e.g. 北京市) give; with no
// stub.location.adcode set, a failed location (no fix). Tests set them and clear them again.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports once per call and ignores the option; the SDK, unless onceLocation is set, keeps
     * reporting at its interval until stopLocation.
     */
    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        final String adCode = System.getProperty("stub.location.adcode", "");
        final String city = System.getProperty("stub.location.city", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation("lbs");
                if (adCode.isEmpty()) {
                    location.setError(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "no location service");
                } else {
                    location.setArea(city, adCode);
                }
                target.onLocationChanged(location);
            }
        });
    }
}
