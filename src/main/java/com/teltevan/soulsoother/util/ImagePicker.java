package com.teltevan.soulsoother.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the gallery picker for the older screens: one image cropped to a size and ratio (head
 * image, background), or several images with the ones already chosen marked.
 */
public class ImagePicker {

    public void pick(Activity activity, int requestCode, int outWidth, int outHeight, int aspectX, int aspectY) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .isCamera(false)
                .enableCrop(true)
                .cropWH(outWidth, outHeight)
                .withAspectRatio(aspectX, aspectY)
                .freeStyleCropEnabled(false)
                .forResult(requestCode);
    }

    public void selectImages(Activity activity, List<String> selectedPaths, int requestCode) {
        List<LocalMedia> selected = new ArrayList<>();
        for (String path : selectedPaths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            selected.add(media);
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .isCamera(true)
                .selectionMedia(selected)
                .forResult(requestCode);
    }
}
