/*
 * Ties the window's keep-screen-on flag to one download: the constructor sets it and dismiss
 * clears it.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while an image is being downloaded and saved; dismiss or
 * onDownloadFinished lets it turn off again. A missing or finishing activity is ignored.
 */
public class DownloadProgressHelper {
    private final Activity activity;

    public DownloadProgressHelper(Activity activity) {
        this.activity = activity;
        // The flag is added only when the activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void dismiss() {
        // Clearing needs only a window, so a repeated call just clears a flag that is already
        // clear.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Does exactly what dismiss does.
     */
    public void onDownloadFinished() {
        dismiss();
    }
}
