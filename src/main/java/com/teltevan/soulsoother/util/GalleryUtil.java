/*
 * Asks the media scanner to index saved pictures, decides night or day from an hour window, checks
 * for an active network, and opens the store page for rating. The six names after addToGallery all
 * call it. getNightMode reads the current local time on each call, so its result changes as the
 * clock moves.
 */
package com.teltevan.soulsoother.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDelegate;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;

import java.util.Calendar;

/**
 * Telling the gallery about saved pictures, and a few device checks.
 */
public class GalleryUtil {

    /**
     * Has the media scanner pick up the file at path so the gallery lists it.
     */
    public static void addToGallery(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        // The application context keeps the scanner connection from holding an activity. The null
        // MIME list lets the scanner judge the type from the file, and no completion callback is
        // given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public static void scanFile(Context context, String path) {
        addToGallery(context, path);
    }

    public static void notifyGallery(Context context, String path) {
        addToGallery(context, path);
    }

    public static void refreshGallery(Context context, String path) {
        addToGallery(context, path);
    }

    public static void saveImage(Context context, String path) {
        addToGallery(context, path);
    }

    public static void insertImage(Context context, String path) {
        addToGallery(context, path);
    }

    public static void addImageToGallery(Context context, String path) {
        addToGallery(context, path);
    }

    /**
     * Night or day for now, given the night's start and end as hour.minute numbers (22.3 is
     * 22:30); a start later than the end is a night across midnight.
     */
    public static int getNightMode(float start, float end) {
        Calendar calendar = Calendar.getInstance();
        // Minutes are divided by 100, not 60, to match the start and end format: 22:30 becomes
        // 22.3 and 09:05 becomes 9.05.
        float now = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 100f;
        boolean night;
        if (start > end) {
            // Across midnight, e.g. start 22.3 and end 6.0: 23.05 and 5.59 are night, while 6.0
            // and 22.29 are day.
            night = now >= start || now < end;
        } else {
            // Same-day window: night runs from start up to, but not including, end.
            night = now >= start && now < end;
        }
        return night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Opens the app's page in an app store so the user can rate it; a toast when no store is
     * installed.
     */
    public static void praise(Context context, PrefsHelper prefs) {
        // The market link opens this package's page in whatever installed app handles that scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a non-activity context start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, the user gets a toast instead of the app crashing.
            ToastUtil.show(context, "没有找到应用市场");
        }
    }
}
