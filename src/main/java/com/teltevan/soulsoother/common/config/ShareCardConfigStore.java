/*
 * Saves the share card settings as a single JSON string in private shared preferences and reads
 * them back with Gson. One instance is kept and is replaced when a different application context
 * is passed. getConfig never returns null: when nothing is saved, the string is empty or the data
 * can't be parsed, it returns a new ShareCardConfigInfo with its defaults.
 */
package com.teltevan.soulsoother.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teltevan.soulsoother.model.ShareCardConfigInfo;

/**
 * The share card's last saved settings (layout, colour, font, parts shown, text size and spacing),
 * kept on the device so that the next card starts from them.
 */
public class ShareCardConfigStore {
    private static final String PREFS = "share_card_config";
    private static final String KEY_CONFIG = "SHARE_CARD_CONFIG";

    private static ShareCardConfigStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private ShareCardConfigStore(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ShareCardConfigStore getInstance(Context context) {
        // The comparison is by identity, so only a different application object causes a new
        // instance.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ShareCardConfigStore(context);
        }
        return instance;
    }

    /** The saved settings, or the defaults before the first save (or if the saved ones can't be read). */
    public ShareCardConfigInfo getConfig() {
        String json = prefs.getString(KEY_CONFIG, null);
        ShareCardConfigInfo info = null;
        if (json != null) {
            try {
                info = gson.fromJson(json, ShareCardConfigInfo.class);
            } catch (RuntimeException ignored) {
            }
        }
        return info == null ? new ShareCardConfigInfo() : info;
    }

    /**
     * Overwrites the whole saved object; nothing is merged with earlier settings.
     */
    public void saveConfig(ShareCardConfigInfo info) {
        prefs.edit().putString(KEY_CONFIG, gson.toJson(info)).apply();
    }
}
