// Stand-in for Bugly of the Tencent Bugly crash/upgrade SDK (com.tencent.bugly), which no registry serves here:
// there is no crash-report service, so init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
    }
}
