// Stand-in for UMConfigure of the Umeng common SDK (com.umeng.commonsdk), which no registry serves: there is no
// analytics service here, so init only takes note of nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
