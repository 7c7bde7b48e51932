// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.tools.ScreenUtils), which
// no reachable registry serves: dp to px and the status bar height, from the display metrics.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** dp to px, rounded to the nearest pixel: 8 dp at density 2.0 is 16 px. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** The system's status bar height in px, or 25 dp when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return dip2px(context, 25);
    }
}
