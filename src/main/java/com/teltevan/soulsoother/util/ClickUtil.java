/*
 * Debounces taps with two process-wide timestamps, one for each interval. Because the time is
 * shared, a tap on any button counts against the last accepted tap on any other, and both methods
 * hold the class lock.
 */
package com.teltevan.soulsoother.util;

import android.os.SystemClock;

/**
 * Guards click handlers against repeated taps: a click within the interval after the last
 * accepted one counts as too fast.
 */
public class ClickUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static final long MIN_DOUBLE_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero timestamp means no click yet, so the first call always passes. Rejected clicks
        // leave the time alone: taps at t, t+300 and t+600 ms are accepted, rejected and accepted.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDoubleClickTime != 0 && now - lastDoubleClickTime < MIN_DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
