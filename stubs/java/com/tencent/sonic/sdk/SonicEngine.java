// Stand-in for SonicEngine of Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the one engine,
// which makes a session per page address.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static SonicEngine sInstance;

    private final SonicRuntime runtime;
    private final SonicConfig config;

    private SonicEngine(SonicRuntime runtime, SonicConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return sInstance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (sInstance == null) {
            sInstance = new SonicEngine(runtime, config);
        }
        return sInstance;
    }

    public static synchronized SonicEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return sInstance;
    }

    /**
     * Unlike VasSonic, this stub ignores sessionConfig and makes a new session on each call, with
     * no reuse of preloaded sessions.
     */
    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return new SonicSession(url);
    }
}
