/*
 * Keeps two JSON lists of classifies in private shared preferences: the full list from the server
 * and the subset the user chose. The selected list falls back to the full list and then to an
 * empty list, so callers that show classifies always get a list they can iterate. One instance is
 * shared, and each getInstance call points it at the preferences of the given context's
 * application.
 */
package com.teltevan.soulsoother.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltevan.soulsoother.model.ClassifyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The sentence classifies kept on the device: every classify the server last gave, and the ones
 * the user chose to show, in the user's order. Until the user chooses, all are shown.
 */
public class ClassifyManager {
    private static final String PREFS = "classify_config";
    private static final String KEY_ALL = "ALL_CLASSIFIES";
    private static final String KEY_SELECTED = "SELECTED_CLASSIFIES";

    private static ClassifyManager instance;

    private SharedPreferences prefs;
    private final Gson gson = new Gson();

    public static synchronized ClassifyManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClassifyManager();
        }
        // Because this runs on every call, the instance always reads through the context passed
        // most recently.
        instance.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return instance;
    }

    /** Every classify the server last gave, or null before the first load. */
    public List<ClassifyInfo> getAllClassifies() {
        return read(KEY_ALL);
    }

    public List<ClassifyInfo> getClassifyList() {
        return getAllClassifies();
    }

    public void saveAllClassifies(List<ClassifyInfo> classifies) {
        prefs.edit().putString(KEY_ALL, gson.toJson(classifies)).apply();
    }

    /**
     * The classifies to show, in the chosen order; all of them while nothing has been chosen.
     * Never null.
     */
    public List<ClassifyInfo> getSelectedClassifies() {
        List<ClassifyInfo> selected = read(KEY_SELECTED);
        if (selected == null) {
            selected = getAllClassifies();
        }
        // Returns a new empty list if the server list has never been saved.
        return selected == null ? new ArrayList<>() : selected;
    }

    public void saveSelectedClassifies(List<ClassifyInfo> classifies) {
        prefs.edit().putString(KEY_SELECTED, gson.toJson(classifies)).apply();
    }

    private List<ClassifyInfo> read(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds ClassifyInfo objects rather than
        // generic maps.
        return gson.fromJson(json, new TypeToken<List<ClassifyInfo>>() {
        }.getType());
    }
}
