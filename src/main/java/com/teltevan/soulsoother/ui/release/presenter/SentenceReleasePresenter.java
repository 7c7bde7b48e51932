/*
 * Publishes an administrator's recommended sentence for AdminReleaseSentenceActivity. The cover is
 * always uploaded first through ImageUploader, the first returned URL is stored as the picture,
 * and the release request is made from inside the upload callback, so it never starts before the
 * upload completes. On success the author history is recorded, RESULT_OK is set and the activity
 * finishes; on failure the error is shown. In both cases the upload's ProgressDialog is closed
 * through SentencePublisher.dismiss.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.HomepageRecommendInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.AdminReleaseSentenceActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * The administrator's release: uploads the cover, then publishes the recommended sentence.
 */
public class SentenceReleasePresenter {
    private final AdminReleaseSentenceActivity activity;

    public SentenceReleasePresenter(AdminReleaseSentenceActivity activity) {
        this.activity = activity;
    }

    /**
     * The upload has no branch for a missing image, so imagePath must name a local image; info is
     * final because the callback changes it.
     */
    public void releaseSentence(final HomepageRecommendInfo info, String imagePath) {
        ImageUploader.create(activity).uploadPath(imagePath, new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(final ProgressDialog progressDialog, List<QnPathData> list) {
                // Only the first uploaded entry's URL becomes the picture.
                info.setPicSrc(list.get(0).getUrl());
                ApiClient.getDefaultService().releaseSentence(UrlEncoder.encode(JsonHelper.toJson(info)))
                        .compose(SchedulerProvider.applySchedulers())
                        .subscribe(new ApiObserver<String>(activity) {
                            @Override
                            protected void onSuccess(String s) {
                                // Closed before finishing so the dialog is not left attached to
                                // the closing activity.
                                SentencePublisher.dismiss(progressDialog);
                                ToastUtil.show(activity, "发布成功");
                                // History is recorded only after a confirmed release, so a failed
                                // release records nothing.
                                activity.recordAuthorHistory();
                                // setResult must precede finish; no intent is attached, so the
                                // caller learns only that the release succeeded.
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }

                            @Override
                            protected void onFailure(String error) {
                                SentencePublisher.dismiss(progressDialog);
                                // On failure the activity stays open and shows the error text.
                                ToastUtil.show(activity, error);
                            }
                        });
            }
        });
    }
}
