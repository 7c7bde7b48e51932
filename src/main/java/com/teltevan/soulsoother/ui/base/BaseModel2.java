/*
 * Base for models that keeps a context, the preferences from PrefsHelper.getInstance and a params
 * map. initListeners and createParams both replace params with a new empty HashMap and return it,
 * so each call drops any earlier entries.
 */
package com.teltevan.soulsoother.ui.base;

import android.content.Context;

import com.teltevan.soulsoother.common.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModel2 {
    protected Context context;
    protected Map<String, Object> params;
    protected PrefsHelper settings;

    public BaseModel2(Context context) {
        this.context = context;
        settings = PrefsHelper.getInstance(this.context);
    }

    protected Map<String, Object> initListeners() {
        try {
            params = new HashMap<>();
        } catch (Exception e) {
            e.printStackTrace();
            params = new HashMap<>();
        }
        return params;
    }

    /**
     * The name callers use for initListeners(): a new empty params map.
     */
    protected Map<String, Object> createParams() {
        return initListeners();
    }
}
