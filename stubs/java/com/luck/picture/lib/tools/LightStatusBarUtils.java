// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.tools.LightStatusBarUtils),
// which no reachable registry serves: switches the status bar between dark icons (light bar)
// and light icons.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtils {

    /**
     * Below Android 6.0 this stub changes nothing, whereas the library also tries vendor-specific
     * ways on older systems.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
