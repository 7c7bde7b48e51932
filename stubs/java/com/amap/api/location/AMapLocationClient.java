// Stand-in for AMapLocationClient of the AMap location SDK (com.amap.api.location), used here without the SDK:
// there is no location service, so a request reports, on the main thread, a failed location (no fix).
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

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation("lbs");
                location.setError(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "no location service");
                target.onLocationChanged(location);
            }
        });
    }
}
