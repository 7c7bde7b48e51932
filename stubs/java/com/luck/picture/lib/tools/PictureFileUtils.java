// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.tools.PictureFileUtils),
// which no reachable registry serves: clears the picker's own cache folder, where compressed and
// cropped copies are kept.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    private static final String CACHE_DIR = "picture_selector_cache";

    public static void deleteCacheDirFile(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
