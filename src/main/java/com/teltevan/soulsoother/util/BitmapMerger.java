/*
 * Stacks a content bitmap above an optional logo on a white canvas for share pictures, and writes
 * bitmaps to disk as JPEG. merge always returns a new bitmap and leaves both inputs as they were.
 * saveBitmap is the usual next step: it takes that result plus a folder and a file name.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds share pictures from views' bitmaps.
 */
public class BitmapMerger {

    /**
     * The first bitmap with the second (a logo) centred under it, on white, as wide as the wider
     * of the two. A null second bitmap gives a copy of the first; a null first gives null.
     */
    public static Bitmap merge(Context context, Bitmap top, Bitmap bottom) {
        if (top == null) {
            return null;
        }
        int bottomWidth = bottom == null ? 0 : bottom.getWidth();
        int bottomHeight = bottom == null ? 0 : bottom.getHeight();
        // Example: a 1080x1500 top and a 400x120 logo give a 1080x1620 canvas, with the logo drawn
        // at x 340, y 1500.
        int width = Math.max(top.getWidth(), bottomWidth);
        int height = top.getHeight() + bottomHeight;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The fill gives the side gaps left by the narrower bitmap a white background.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, (width - top.getWidth()) / 2f, 0, null);
        if (bottom != null) {
            canvas.drawBitmap(bottom, (width - bottomWidth) / 2f, top.getHeight(), null);
        }
        return result;
    }

    /**
     * Writes the bitmap as a JPEG to dir + fileName, making the folder; false on failure.
     */
    public static boolean saveBitmap(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // A folder that still does not exist after mkdirs ends the save early with false.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(folder, fileName));
            // Quality 100, and an existing file with the same name is overwritten. The result is
            // compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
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
    }
}
