/*
 * Sends the Sonic session's load requests to whichever WebView was bound, ignoring the extra data
 * bundle.
 */
package com.teltevan.soulsoother.common.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The web view side of a Sonic session: pages the session hands over load in the bound WebView.
 */
public class SonicSessionClientImpl extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // Load requests that arrive before bindWebView is called are silently dropped.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
