// Stand-in for SonicSessionConfig of Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
