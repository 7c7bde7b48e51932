/*
 * Receives the result of the wallpaper copy on the main thread. It shows the fragment's progress
 * dialog on subscribe. On success it dismisses the dialogs, adds the saved file to the gallery and
 * asks whether to set it as wallpaper; on error it shows the error's message.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.ui.launcher.DownloadProgressHelper;
import com.teltevan.soulsoother.util.FontUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

class WallpaperSaveObserver implements Observer<String> {

    final OccasionalSentenceFm fragment;
    final DownloadProgressHelper helper;
    /**
     * The saved file's location, later read by WallpaperTipsListener to set the wallpaper.
     */
    final String path;

    WallpaperSaveObserver(OccasionalSentenceFm fragment, DownloadProgressHelper helper, String path){
        this.fragment=fragment;
        this.helper=helper;
        this.path=path;
    }

    @Override
    public void onSubscribe(Disposable d) {

        fragment.showProgress("正在下载...",null);
    }

    @Override
    public void onNext(String result) {

        fragment.dismissProgress();
        ToastUtil.show(fragment.hostContext,"已保存到相册");
        helper.dismiss();

        // Decodes the emitted path into a bitmap and saves it under the file's own name.
        FontUtil.saveImageToGallery(fragment.hostContext, BitmapFactory.decodeFile(result),new File(result).getName());

        TipsDialog.show((AppCompatActivity) fragment.getActivity(), "提示", "是否设置为壁纸？",
                "取消", "确定", new WallpaperTipsListener(this));

    }

    @Override
    public void onError(Throwable e) {
        fragment.dismissProgress();
        ToastUtil.show(fragment.hostContext,e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
