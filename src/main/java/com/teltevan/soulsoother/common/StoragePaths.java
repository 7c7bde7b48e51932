/*
 * Builds folder paths for images, fonts, cards and downloads, each ending in a separator so a file
 * name can be appended directly. The getters that take a context all go through one helper, which
 * picks the app's external files folder, falls back to internal storage, and creates the folder on
 * first use. The static strings point under the shared external storage root instead and are fixed
 * when the class loads.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;
import android.os.Environment;

import com.teltevan.soulsoother.util.FileUtil;

import java.io.File;
import java.util.UUID;

/**
 * Folders the app writes to. Every path ends with a separator, so callers append a file name.
 */
public class StoragePaths {
    private static final String APP_DIR = "SoulSoother";
    // Shared folders on external storage, for code that has no context at hand.
    public static String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + APP_DIR + File.separator + "image" + File.separator;
    /**
     * Computed once at class load and never created here, unlike the folders built from a context.
     */
    public static String voiceDirectory = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + APP_DIR + File.separator + "download" + File.separator;

    /**
     * The named folder under the app's external files folder (its internal one when there is no
     * external storage), made when missing.
     */
    private static String dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getImageDir(Context context) {
        return dir(context, "image");
    }

    public static String getPicturePath(Context context) {
        return getImageDir(context);
    }

    public static String getDir(Context context) {
        return getImageDir(context);
    }

    public static String getFontDir(Context context) {
        return dir(context, "font");
    }

    public static String getCardDir(Context context) {
        return dir(context, "card");
    }

    public static String getDownloadDir(Context context) {
        return dir(context, "download");
    }

    /**
     * A new file in the image folder with the address's extension.
     */
    public static String getSavePath(Context context, String url) {
        // A random UUID names the file, so repeated saves from the same address never overwrite
        // each other.
        return getImageDir(context) + UUID.randomUUID().toString() + FileUtil.getFileExtension(url);
    }
}
