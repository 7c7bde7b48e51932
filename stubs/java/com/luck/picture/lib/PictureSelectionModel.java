// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.PictureSelectionModel),
// which no reachable registry serves. Written from the app's calls: every option returns the
// model so the chain works; forResult asks for a picker by an intent that names the request.
// No picker screen is part of this stand-in: where nothing answers the intent, nothing opens and
// no result arrives.
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private final ArrayList<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    /**
     * This option and the other display, crop, compress, GIF and sound options below are ignored
     * and only return the model, whereas the library applies them to its picker screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** 1 picks one item, 2 picks several. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        return this;
    }

    public PictureSelectionModel compressWH(int width, int height) {
        return this;
    }

    public PictureSelectionModel compressMaxKB(int kb) {
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /** Media shown as already picked when the picker opens. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        selected.clear();
        if (selectionMedia != null) {
            selected.addAll(selectionMedia);
        }
        return this;
    }

    /** Media the picker offers (the app passes the images already in an article). */
    public PictureSelectionModel dataMedias(List<LocalMedia> dataMedias) {
        return selectionMedia(dataMedias);
    }

    public PictureSelectionModel pictureTitle(String title) {
        return this;
    }

    /**
     * The library opens its own picker activity here; this stub sends an intent for an action, so
     * the call opens nothing unless some installed activity handles that action.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(PictureConfig.ACTION_PICK);
        intent.putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, selectionMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST, selected);
        try {
            selector.startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No picker on this device: the caller gets no result, as when the user backs out.
        }
    }
}
