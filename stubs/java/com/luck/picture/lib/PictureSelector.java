// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.PictureSelector), which no
// reachable registry serves. Written from the app's calls: create(...).openGallery(...) starts the
// option chain, and obtainMultipleResult reads the picked media from the result intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return activity;
    }

    /** The media picked, as the result intent carries them; an empty list when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            List<LocalMedia> picked = data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (picked != null) {
                result.addAll(picked);
            }
        }
        return result;
    }
}
