/*
 * Caches the list of app theme types in shared preferences as JSON, together with a save time in
 * seconds, and returns it only while that save is at most 30 days old. One process-wide instance
 * is reused, and each getInstance call refreshes its PrefsHelper from the application context.
 */
package com.teltevan.soulsoother.common.user;

import android.content.Context;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.model.AppThemeType;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.List;

public class ThemeCache {
    private static ThemeCache instance;
    private PrefsHelper prefs;

    public static ThemeCache getInstance(Context context) {
        if (instance == null) instance = new ThemeCache();
        instance.prefs = PrefsHelper.getInstance(context.getApplicationContext());
        return instance;
    }


    /**
     * 保存主题类型列表
     *
     * @param types 要缓存的主题类型列表
     */
    public void saveThemeTypes(List<AppThemeType> types) {
        // An empty list leaves the earlier cache and its save time untouched.
        if (types.size() > 0) {
            String json = types == null ? "" : JsonHelper.toJson(types);
            prefs.putString("themeTypeList", json);
            prefs.putLong("themeTypeSaveTime", System.currentTimeMillis() / 1000);
        }
    }

    /**
     * 获取缓存的主题类型列表
     *
     * @return 主题类型列表
     */
    public List<AppThemeType> loadThemeTypes() {
        List<AppThemeType> themeTypes = null;
        // Times are whole seconds since the epoch, and 30 days is 2,592,000 seconds: a list saved
        // at 1,000,000 is served up to 3,592,000 and null one second later. With no save time the
        // default 0 makes the age the whole current time, so null is returned.
        long today = System.currentTimeMillis() / 1000;
        long savedAt = prefs.getLong("themeTypeSaveTime", 0);

        //如果保存时间不超过30天，则读取已缓存的主题类型
        if ((today - savedAt) <= (30 * 24 * 3600)) {
            String json = prefs.getString("themeTypeList", "");
            if (!json.isEmpty()) themeTypes = new JsonHelper<List<AppThemeType>>() {
            }.jsonParser(json);
        }

        //返回主题类型列表
        return themeTypes;
    }
}
