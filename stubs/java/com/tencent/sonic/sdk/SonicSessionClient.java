// Stand-in for SonicSessionClient of Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the web
// view side of a session. There is no cache, so no resource is served from it (the WebView fetches it).
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** Loads the page address into the web view. */
    public abstract void loadUrl(String url, Bundle extraData);

    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** Null: nothing is cached, so the web view fetches the resource itself. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }
}
