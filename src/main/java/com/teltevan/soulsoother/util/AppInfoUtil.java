/*
 * Finds the running Application through reflection on ActivityThread, so no Context is passed in,
 * and reads the app_name string from it for the brand line. Any failure to find the application
 * becomes an empty string.
 */
package com.teltevan.soulsoother.util;

import android.app.Application;

import com.teltevan.soulsoother.R;

/**
 * Facts about the app itself for what it shows, such as the brand line printed on share cards.
 */
public class AppInfoUtil {

    /** The app's name (the app_name string), or "" when no application is running. */
    public static String getBrandText() {
        Application app = currentApplication();
        return app == null ? "" : app.getString(R.string.app_name);
    }

    private static Application currentApplication() {
        try {
            // Calls the static currentApplication through reflection. A missing class or method,
            // or a failed invoke, gives null, which getBrandText turns into "".
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
