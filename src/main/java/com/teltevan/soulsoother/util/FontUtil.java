/*
 * Loads the user's font from the path stored under FONT_PATH, hashes and lists font files, and
 * saves bitmaps into the app's image folder while registering them with MediaStore. Most public
 * names are aliases, each calling a single body: three for the typeface, four for the extension,
 * one for listing and four for saving. Nothing is cached, so every getTypeface call reads the font
 * file again.
 */
package com.teltevan.soulsoother.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.List;

/**
 * The chosen font (its file path is kept under "FONT_PATH"), font files, and saving pictures to
 * the gallery.
 */
public class FontUtil {

    /**
     * The font the user picked, or the system default when none is set or its file is gone.
     */
    public static Typeface getTypeface(Context context) {
        // PrefsHelper returns null when no font was chosen. A stored path whose file was deleted
        // also falls back to the default.
        String path = PrefsHelper.getInstance(context).getString("FONT_PATH", null);
        if (path != null && new File(path).exists()) {
            try {
                // createFromFile throws for a file it can't read as a font, which also ends at
                // Typeface.DEFAULT.
                return Typeface.createFromFile(path);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
        return Typeface.DEFAULT;
    }

    public static Typeface loadTypeface(Context context) {
        return getTypeface(context);
    }

    public static Typeface getDefaultTypeface(Context context) {
        return getTypeface(context);
    }

    /**
     * Gives the extension with its dot from FileUtil, e.g. ".ttf". The four extension names here
     * behave the same.
     */
    public static String getFileSuffix(String path) {
        return FileUtil.getFileExtension(path);
    }

    public static String getExtension(String path) {
        return FileUtil.getFileExtension(path);
    }

    public static String getSuffix(String path) {
        return FileUtil.getFileExtension(path);
    }

    public static String getFileExtension(String path) {
        return FileUtil.getFileExtension(path);
    }

    /**
     * The file's SHA-256 as lower-case hex, as the font list gives it; "" when it can't be read.
     */
    public static String getFileHash(String path) {
        InputStream inputStream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            inputStream = new FileInputStream(path);
            // Reads in 8 KiB chunks so a large font file is never held in memory whole.
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits, e.g. 0x0a becomes "0a", so the 32-byte digest
                // gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing file, a read error or an unavailable algorithm all end here.
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Adds every file under dir (and its sub-folders) to files.
     */
    public static void listFiles(String dir, List<File> files) {
        // listFiles returns null when dir is missing, not a folder or unreadable, and the walk
        // then adds nothing.
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Depth-first: a sub-folder's files are added at the point where that folder falls
                // in the listing, and folders themselves are never added. The caller's list is
                // appended to, not cleared.
                listFiles(child.getAbsolutePath(), files);
            } else {
                files.add(child);
            }
        }
    }

    public static void collectFiles(String dir, List<File> files) {
        listFiles(dir, files);
    }

    /**
     * Writes the bitmap as a JPEG into the image folder under fileName and adds it to the
     * gallery; false when the bitmap is null or can't be written.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return false;
        }
        // The folder comes from StoragePaths, and a file of the same name there is overwritten.
        File file = new File(StoragePaths.getImageDir(context), fileName);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // A failed JPEG write ends the call before anything is registered with the gallery.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // DATA points the MediaStore row at the file already written, rather than having the
            // provider create a new one.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // True when the row was added or the file is on disk, so a gallery that refuses the
            // row still counts as saved.
            return uri != null || file.exists();
        } catch (Exception e) {
            // The picture is saved even when the gallery can't list it.
            return file.exists();
        }
    }

    /**
     * This alias and the ones below all do the same save.
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String fileName) {
        return saveBitmapToGallery(context, bitmap, fileName);
    }

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        return saveBitmapToGallery(context, bitmap, fileName);
    }

    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap, String fileName) {
        return saveBitmapToGallery(context, bitmap, fileName);
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        return saveBitmapToGallery(context, bitmap, fileName);
    }
}
