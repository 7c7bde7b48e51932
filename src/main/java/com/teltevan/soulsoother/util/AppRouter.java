/*
 * Opens the PictureSelector gallery for one image, with or without a fixed-ratio crop, and leaves
 * the result to the calling activity's onActivityResult. Every public entry point funnels into
 * pick with a ratio and an output size: a 1:1 crop at 200x200, a 3:2 crop at 900x600, or no crop.
 * The two builder chains share their settings and differ only in the crop options, so a change to
 * one branch usually belongs in the other as well.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.teltevan.soulsoother.R;

/**
 * Opens the picture picker for one image; the pick comes back to the activity's
 * onActivityResult under request code 9020.
 */
public class AppRouter {
    /**
     * Activities compare requestCode with this value in onActivityResult to tell this pick apart
     * from their other results.
     */
    public static final int REQUEST_PICK_IMAGE = 9020;

    /**
     * Without crop when ratioX is 0, otherwise cropped to ratioX:ratioY at width x height.
     */
    private static void pick(Activity activity, int ratioX, int ratioY, int width, int height) {
        // Only ratioX decides the branch: a call with ratioX 0 and a non-zero ratioY still gets
        // the uncropped picker.
        boolean crop = ratioX > 0;
        if (crop) {
            // cropWH and withAspectRatio fix the crop box, e.g. 3:2 at 900x600 for covers.
            // freeStyleCropEnabled(false) keeps the user from changing that ratio.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.l4)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(false)
                    .compressGrade(3)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(true)
                    .compress(true)
                    .cropWH(width, height)
                    .glideOverride(160, 160)
                    .withAspectRatio(ratioX, ratioY)
                    .freeStyleCropEnabled(false)
                    .isGif(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .forResult(REQUEST_PICK_IMAGE);
        } else {
            // The same chain without cropWH, withAspectRatio or the crop frame and grid options,
            // so the picked image is only compressed.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.l4)
                    .imageSpanCount(4)
                    .selectionMode(1)
                    .previewImage(false)
                    .compressGrade(3)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(false)
                    .isGif(false)
                    .openClickSound(false)
                    .forResult(REQUEST_PICK_IMAGE);
        }
    }

    /** A square picture, as for a head. */
    public static void openPictureSelector(Activity activity) {
        // The same call as selectAuthorAvatar: both give a 1:1 crop at 200x200.
        pick(activity, 1, 1, 200, 200);
    }

    public static void selectAuthorAvatar(Activity activity) {
        pick(activity, 1, 1, 200, 200);
    }

    /** A picture as it is. */
    public static void openImagePicker(Activity activity) {
        // Picks without a crop, as selectImage does.
        pick(activity, 0, 0, 0, 0);
    }

    public static void selectImage(Activity activity) {
        pick(activity, 0, 0, 0, 0);
    }

    /** A 3:2 cover. */
    public static void selectCoverImage(Activity activity) {
        // A 3:2 crop at 900x600, the same as selectSourceCover.
        pick(activity, 3, 2, 900, 600);
    }

    public static void selectSourceCover(Activity activity) {
        pick(activity, 3, 2, 900, 600);
    }
}
