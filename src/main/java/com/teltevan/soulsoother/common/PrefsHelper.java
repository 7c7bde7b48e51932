/*
 * Wraps one private SharedPreferences file behind a shared helper. Each getter returns the stored
 * value, or defValue when the key is absent. Each setter writes one key and uses apply, so later
 * reads see the value at once while the disk write happens in the background.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsHelper {
    /**
     * Changing this name points the app at a different file, so settings saved under the old name
     * would no longer be read.
     */
    private static final String NAME = "settings";
    private static PrefsHelper instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        // Keeping the application context stops the static instance from holding an Activity.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance(Context context) {
        // A new application (a restart) gets a new helper over its own preferences.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        // A key stored under another type makes this getter throw ClassCastException.
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // Each put is its own edit, so several keys written one after another are saved as
        // separate edits.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
