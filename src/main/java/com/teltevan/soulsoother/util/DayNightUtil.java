/*
 * Gives the app's starting night mode constant for AppCompatDelegate, and passes network checks
 * through to GalleryUtil.isNetworkAvailable.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The default day/night mode, and the network check used before requests.
 */
public class DayNightUtil {

    /**
     * Follows the system setting.
     */
    public static int getDefaultNightMode() {
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public static boolean isNetworkConnected(Context context) {
        return GalleryUtil.isNetworkAvailable(context);
    }
}
