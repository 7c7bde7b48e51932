/*
 * Counts main-screen opens for each user in PrefsHelper and shows GradeAppDialog once the count is
 * reached. syncUserId has to run for the signed-in user so that the count belongs to them.
 * checkGradePrompt raises the count on every call. The dialog's callbacks either open the store
 * page or reset both the count and the flag.
 */
package com.teltevan.soulsoother.ui.launcher.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.dialog.GradeAppDialog;
import com.teltevan.soulsoother.ui.launcher.HomePageActivity;

/**
 * Rate-the-app prompt of HomePageActivity: the opens of the main screen are counted, and after
 * PROMPT_AFTER_OPENS of them GradeAppDialog is shown once. Declining starts the count again.
 */
public class GradePresenter {
    static final int PROMPT_AFTER_OPENS = 10;
    static final String KEY_OPENS = "gradeOpenCount";
    /**
     * Once true, later checks return early, even though the open count keeps rising.
     */
    static final String KEY_DONE = "gradePrompted";
    static final String KEY_USER = "gradeUserId";

    private final HomePageActivity activity;
    private final PrefsHelper prefs;

    public GradePresenter(HomePageActivity activity) {
        this.activity = activity;
        this.prefs = PrefsHelper.getInstance(activity);
    }

    /**
     * Keeps the id of the signed-in user; a new user starts a new count.
     */
    public void syncUserId(int userId) {
        // The stored id defaults to -1, so the first sync for any user resets the count and the
        // flag. A different user id resets them as well.
        if (prefs.getLong(KEY_USER, -1) != userId) {
            prefs.putLong(KEY_USER, userId);
            prefs.putLong(KEY_OPENS, 0);
            prefs.putBoolean(KEY_DONE, false);
        }
    }

    public void checkGradePrompt() {
        // The count goes up before the check, so right after a reset the tenth call gives 10. That
        // is not below PROMPT_AFTER_OPENS, so this call shows the prompt.
        long opens = prefs.getLong(KEY_OPENS, 0) + 1;
        prefs.putLong(KEY_OPENS, opens);
        if (opens < PROMPT_AFTER_OPENS || prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        // The flag is set before the dialog shows, so further opens while it is up, or after
        // confirming, never prompt again.
        prefs.putBoolean(KEY_DONE, true);
        GradeAppDialog.show(activity, new GradeAppDialog.GradeAppListener() {
            @Override
            public void onConfirm() {
                try {
                    // Opens the store page for this package; when no app handles the market link,
                    // a toast is shown instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(activity, "没有找到应用市场");
                }
            }

            @Override
            public void onCancel() {
                // Declining clears both values, so the prompt comes back after ten more opens.
                prefs.putLong(KEY_OPENS, 0);
                prefs.putBoolean(KEY_DONE, false);
            }
        });
    }
}
