/*
 * Handles the set-as-wallpaper prompt: confirming applies the file at the observer's saved path as
 * wallpaper, and cancelling does nothing.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.util.WallpaperUtil;

class WallpaperTipsListener implements TipsDialog.ClickListener{

    final WallpaperSaveObserver observer;

    WallpaperTipsListener(WallpaperSaveObserver observer){
        this.observer=observer;
    }

    @Override
    public void onPositive() {
        WallpaperUtil.setWallpaper(observer.fragment.hostContext,observer.path);
    }

    @Override
    public void onNegative() {
    }
}
