// Stand-in for BuglyStrategy of the Tencent Bugly SDK (com.tencent.bugly), which no registry serves here.
package com.tencent.bugly;

public class BuglyStrategy {

    private String appChannel;

    public synchronized BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }
}
