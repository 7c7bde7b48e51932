/*
 * Decodes the file into a bitmap and hands it to WallpaperManager, showing one toast text on
 * success and another on any failure.
 */
package com.teltevan.soulsoother.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teltevan.soulsoother.common.ToastUtil;

import java.io.IOException;

/**
 * Sets the system wallpaper from an image file. A file that can't be decoded or set gives a
 * failure toast.
 */
public class WallpaperUtil {

    public static void setWallpaper(Context context, String path) {
        // A null path skips decoding. decodeFile also returns null for a file it can't read or
        // decode.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            ToastUtil.show(context, "设置壁纸失败");
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            ToastUtil.show(context, "设置壁纸成功");
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(context, "设置壁纸失败");
        }
    }
}
