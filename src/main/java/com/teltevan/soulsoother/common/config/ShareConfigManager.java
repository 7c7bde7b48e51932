/*
 * Stores the theme card settings the same way, as one JSON string under a single key in private
 * shared preferences, written and read with Gson. The shared instance is replaced when the
 * application context changes. getConfig returns a new ShareThemeCardConfigInfo whenever nothing
 * is saved, the string is empty or Gson throws.
 */
package com.teltevan.soulsoother.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teltevan.soulsoother.model.ShareThemeCardConfigInfo;

/**
 * The theme card's last saved settings (theme, font, parts shown, day time, weather, text size and spacing),
 * kept on the device so that the next card starts from them.
 */
public class ShareConfigManager {
    private static final String PREFS = "share_theme_card_config";
    private static final String KEY_CONFIG = "SHARE_THEME_CARD_CONFIG";

    private static ShareConfigManager instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private ShareConfigManager(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ShareConfigManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ShareConfigManager(context);
        }
        return instance;
    }

    /** The saved settings, or the defaults before the first save (or if the saved ones can't be read). */
    public ShareThemeCardConfigInfo getConfig() {
        String json = prefs.getString(KEY_CONFIG, null);
        ShareThemeCardConfigInfo info = null;
        if (json != null) {
            try {
                // A parse failure is swallowed here, so a bad saved value yields the defaults
                // instead of an exception.
                info = gson.fromJson(json, ShareThemeCardConfigInfo.class);
            } catch (RuntimeException ignored) {
            }
        }
        return info == null ? new ShareThemeCardConfigInfo() : info;
    }

    public void saveConfig(ShareThemeCardConfigInfo info) {
        // Replaces the saved object as a whole; apply commits it in the background.
        prefs.edit().putString(KEY_CONFIG, gson.toJson(info)).apply();
    }
}
