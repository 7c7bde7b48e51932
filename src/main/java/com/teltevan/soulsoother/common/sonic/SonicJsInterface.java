/*
 * Exposes to page scripts, through a JavascriptInterface method, the load start time taken from
 * the intent that launched the screen.
 */
package com.teltevan.soulsoother.common.sonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The "sonic" object the page sees: when the screen started loading it (the intent's "loadUrlTime").
 */
public class SonicJsInterface {
    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJsInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    @JavascriptInterface
    public long getClickTime() {
        // Gives -1 when the intent carries no such extra.
        return intent.getLongExtra("loadUrlTime", -1);
    }
}
