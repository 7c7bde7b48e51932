/*
 * Loads and saves the widget settings as one JSON string in private shared preferences, using Gson
 * in both directions. A single instance is shared and is rebuilt whenever the caller's application
 * context differs from the one it holds. Reads always yield an object and fall back to fresh
 * defaults.
 */
package com.teltevan.soulsoother.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teltevan.soulsoother.model.AppWidgetConfigInfo;

/**
 * The home-screen widget's settings kept on the device (text, clicks, classifies to draw
 * sentences from). Before anything is saved, the defaults of AppWidgetConfigInfo apply.
 */
public class AppWidgetConfigStore {
    private static final String PREFS = "app_widget_config";
    private static final String KEY_CONFIG = "APP_WIDGET_CONFIG";

    private static AppWidgetConfigStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AppWidgetConfigStore(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AppWidgetConfigStore getInstance(Context context) {
        // Falls back to the passed context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new AppWidgetConfigStore(appContext);
        }
        return instance;
    }

    /** The saved settings, or the defaults; never null. */
    public AppWidgetConfigInfo get() {
        String json = prefs.getString(KEY_CONFIG, null);
        if (json != null) {
            try {
                AppWidgetConfigInfo info = gson.fromJson(json, AppWidgetConfigInfo.class);
                // Gson returns null for an empty string, which also leads to the defaults.
                if (info != null) {
                    return info;
                }
            } catch (RuntimeException e) {
                // unreadable: fall back to the defaults
            }
        }
        return new AppWidgetConfigInfo();
    }

    public void save(AppWidgetConfigInfo info) {
        // apply writes to disk in the background, but the preferences object updates at once, so a
        // get right after the save already sees the new value.
        prefs.edit().putString(KEY_CONFIG, gson.toJson(info)).apply();
    }
}
