/*
 * Starts the PictureSelector gallery from a hidden fragment added to the calling activity, so the
 * picker's result reaches that fragment first. The fragment turns the picked media into paths. It
 * copies them into the caller's list when one was given and the pick succeeded, and removes
 * itself. It then calls the activity's own onActivityResult by reflection, with the paths added to
 * the intent under "select_result". Each call adds a new fragment.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the gallery picker for the older screens: one image cropped to a size and ratio (head
 * image, background), or several images with the ones already chosen marked. The picks come back
 * to the activity's onActivityResult as paths under "select_result"; for several, the list given
 * is filled with them too.
 */
public class ImagePicker {

    /**
     * Picks one image with the camera off and a fixed-ratio crop. No list is given here, so the
     * picked path reaches the activity only through the intent extra.
     */
    public void pick(Activity activity, int requestCode, int outWidth, int outHeight, int aspectX, int aspectY) {
        PictureSelector.create(ResultFragment.add(activity, null))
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
        // Wraps each chosen path in a LocalMedia that carries only the path, so the picker can
        // show those images as already selected.
        List<LocalMedia> selected = new ArrayList<>();
        for (String path : selectedPaths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            selected.add(media);
        }
        // The same selectedPaths object goes to the fragment, which replaces its contents with the
        // new picks on success, so the caller's list is updated in place.
        PictureSelector.create(ResultFragment.add(activity, selectedPaths))
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(2)
                .isCamera(true)
                .selectionMedia(selected)
                .forResult(requestCode);
    }

    /**
     * Takes the picker's result (a fragment gets it whatever the activity's onActivityResult does
     * with others), turns the picks into paths and hands them on to the activity.
     */
    public static class ResultFragment extends Fragment {
        /**
         * Null for single picks; otherwise the caller's own list, which is overwritten on success.
         */
        private List<String> paths;

        static ResultFragment add(Activity activity, List<String> paths) {
            ResultFragment fragment = new ResultFragment();
            fragment.paths = paths;
            activity.getFragmentManager().beginTransaction().add(fragment, "ImagePicker").commit();
            // Runs the add transaction at once, so the fragment is attached before the picker is
            // started from it.
            activity.getFragmentManager().executePendingTransactions();
            return fragment;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<String> picked = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                picked.add(media.getMediaPath());
            }
            // The caller's list is changed only on RESULT_OK, so a cancel keeps the earlier
            // choice. The intent extra is still built from whatever the result held.
            if (paths != null && resultCode == Activity.RESULT_OK) {
                paths.clear();
                paths.addAll(picked);
            }
            // The activity is read before the removal below. commitAllowingStateLoss lets the
            // removal go through even after the activity's state has been saved.
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            try {
                // Method.invoke dispatches virtually, so the activity's own override runs.
                // setAccessible is needed because onActivityResult is protected in Activity.
                Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onResult.setAccessible(true);
                // The incoming intent is copied before the extra is added. A null intent is passed
                // on as null.
                onResult.invoke(activity, requestCode, resultCode, data == null ? null
                        : new Intent(data).putStringArrayListExtra("select_result", picked));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
