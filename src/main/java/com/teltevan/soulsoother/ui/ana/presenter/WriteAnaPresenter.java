/*
 * Publishes a new ana in one of two ways. With pictures, ImageUploader uploads them first, and its
 * callback builds params with the JSON list of upload results before calling send. Without
 * pictures, params is built at once. send reads the shared params field, so it must run only after
 * params is filled. The uploader's ProgressDialog is passed through and dismissed whichever way
 * the request ends.
 */
package com.teltevan.soulsoother.ui.ana.presenter;

import android.app.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.ana.WriteAnaActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for WriteAnaActivity: uploads the chosen pictures first (when there are any), then
 * publishes the ana; on success the screen closes.
 */
public class WriteAnaPresenter extends BaseModel2 {

    WriteAnaActivity activity;

    public WriteAnaPresenter(WriteAnaActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void publish(final int userId, final String content, List<String> imagePaths) {
        if (imagePaths.size() > 0) {
            // The uploader takes LocalMedia, so each path is wrapped in an entry whose only set
            // field is the path.
            List<LocalMedia> media = new ArrayList<>();
            for (String path : imagePaths) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                media.add(localMedia);
            }
            ImageUploader.create(activity).uploadMedia(media, ImageUploader.PathType.PATH, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog dialog, List<QnPathData> pathDatas) {
                    for (int i = 0; i < pathDatas.size(); i++) {
                        // The local path of each result is cleared before the list is serialized
                        // into imageUrls.
                        pathDatas.get(i).setPath(null);
                    }
                    params = initListeners();
                    params.put("userId", userId);
                    params.put("content", content);
                    params.put("imageUrls", JsonHelper.toJson(pathDatas));
                    // The uploader's dialog is already showing, so the observer's own loading
                    // indicator is turned off to avoid a second one.
                    send(dialog, false);
                }
            });
        } else {
            params = initListeners();
            params.put("userId", userId);
            params.put("content", content);
            // With no upload there is no dialog, so the observer shows its own loading indicator
            // instead.
            send(null, true);
        }
    }

    private void send(final ProgressDialog dialog, boolean showLoading) {
        ApiService.getInstance().addAna(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, showLoading) {
                    @Override
                    protected void handleData(String data) {
                        // dialog is null on the text-only route, so it is dismissed only when an
                        // upload created it.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.showToast(activity, "发布成功");
                        activity.finish();
                    }

                    @Override
                    protected void showError(String msg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
