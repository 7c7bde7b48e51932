/*
 * Receives ad events that the plugin's listener proxy forwards to the host app.
 */
package com.teltevan.soulsoother.ads;

public interface AdCallback {
    void onNativeSuccess(Object adObject);
    void onAdClosed(Object adObject);
}
