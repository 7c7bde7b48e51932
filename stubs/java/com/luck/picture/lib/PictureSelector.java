// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.PictureSelector), which no
// reachable registry serves. Written from the app's calls: create(...).openGallery(...) starts the
// option chain (from an activity, or from a fragment that then gets the result), and
// obtainMultipleResult reads the picked media from the result intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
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
