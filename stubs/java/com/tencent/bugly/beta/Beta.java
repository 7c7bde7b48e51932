// Stand-in for Beta of the Tencent Bugly upgrade SDK (com.tencent.bugly.beta), which no registry serves here:
// there is no upgrade service, so a check finds nothing.
package com.tencent.bugly.beta;

public class Beta {

    public static boolean autoCheckUpgrade = true;

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
