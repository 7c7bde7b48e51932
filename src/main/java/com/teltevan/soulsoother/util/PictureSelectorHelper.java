/*
 * Opens the PictureSelector image gallery with fixed settings for each kind of pick: avatar,
 * cover, single photo, several photos and cover editing. Each method only launches the picker. The
 * chosen media come back to the Activity's result callback under the request code given to
 * forResult, so callers tell the pickers apart by that code. The avatar and cover pickers share
 * PictureConfig.CHOOSE_REQUEST, so their results cannot be told apart by code alone.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.ArticleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * picture selector helper
 */
public class PictureSelectorHelper {

    /**
     * Crops to a fixed square, 200 by 200 at a 1:1 ratio with free-style cropping off, and leaves
     * the cropped image uncompressed.
     */
    public static void openAvatarPicker(Activity activity) {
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
                .compress(false)
                .cropWH(200, 200)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .isGif(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same settings as the avatar picker, except that it crops to 900 by 600 at a 3:2 ratio and
     * compresses the result.
     */
    public static void openCoverPicker(Activity activity) {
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
                .cropWH(900, 600)
                .glideOverride(160, 160)
                .withAspectRatio(3, 2)
                .freeStyleCropEnabled(false)
                .isGif(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Crop is off and compression is on, and the result arrives under request code 8002 instead of
     * CHOOSE_REQUEST.
     */
    public static void openPhotoPicker(Activity activity) {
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
                .forResult(8002);
    }

    /**
     * medias is passed as the current selection, so images already chosen appear selected, and
     * maxSelectNum caps the count. Compression aims at 300 KB and 1080 by 1960.
     */
    public static void openMultiPicker(Activity activity, List<LocalMedia> medias, int maxSelectNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.l4)
                .imageSpanCount(4)
                .maxSelectNum(maxSelectNum)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressGrade(4)
                .compressMode(1)
                .compressMaxKB(300)
                .compressWH(1080, 1960)
                .glideOverride(160, 160)
                .selectionMedia(medias)
                .openClickSound(false)
                .forResult(8001);
    }

    /**
     * Builds the starting list from items whose type is not 0, using value as the path and keeping
     * only the first item for each path. For example, items with paths a, b, a give the list a, b,
     * with the width and height of the first a.
     */
    public static void openCoverEditor(Activity activity, List<ArticleItem> items) {
        List<LocalMedia> selectMedia = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() != 0) {
                boolean existed = false;
                for (int m = 0; m < selectMedia.size(); m++) {
                    if (selectMedia.get(m).getPath().equals(items.get(i).getValue())) {
                        existed = true;
                        break;
                    }
                }
                if (!existed) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(items.get(i).getValue());
                    media.setWidth(items.get(i).getWidth());
                    media.setHeight(items.get(i).getHeight());
                    selectMedia.add(media);
                }
            }
        }

        // Uses the same compression settings as openMultiPicker. It passes the deduplicated list
        // through dataMedias, titles the screen for cover editing and returns under request code
        // 2005.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.l4)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressGrade(4)
                .compressMode(1)
                .compressMaxKB(300)
                .compressWH(1080, 1960)
                .glideOverride(160, 160)
                .openClickSound(false)
                .dataMedias(selectMedia)
                .pictureTitle("编辑封面图")
                .forResult(2005);
    }
}
