// Stand-in for SonicSession of Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: a session for one
// page; it keeps no cache, so once its client is ready it has the client load the page address itself.
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String srcUrl;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url) {
        this.srcUrl = url;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || destroyed) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    boolean onClientReady() {
        if (destroyed || sessionClient == null) {
            return false;
        }
        sessionClient.loadUrl(srcUrl, null);
        return true;
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
