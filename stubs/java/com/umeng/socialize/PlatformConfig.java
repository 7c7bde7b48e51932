// Stand-in for PlatformConfig of the Umeng share SDK (com.umeng.socialize), which no registry serves: the platform
// keys are accepted and not used, as share and sign-in are not available here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }

    public static void setQQZone(String id, String key) {
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
    }
}
