/*
 * Overwrites fontScale on the context's live Configuration and pushes it back with
 * updateConfiguration. Sp sizes resolved later from these resources scale by it, e.g. 1.2 makes
 * 16sp text 20% larger.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Sets the font scale of a context's resources (1.0 is the system size).
 */
public class FontScaleUtil {

    public static void setFontScale(Context context, float fontScale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = fontScale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
