/*
 * Publishes a user's sentence for ReleaseSentenceActivity. releaseSentence chooses the picture: a
 * local imagePath is uploaded through ImageUploader and the first returned URL is used, and
 * otherwise the URL of the chosen network ImageInfo is used. post sends the sentence, and on
 * success it saves the author history, sets RESULT_OK and finishes the activity. The static
 * dismiss helper, a null-safe dialog close, is also used by the create presenters and
 * SentenceReleasePresenter in this package.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * Publishes a sentence: a local cover is uploaded first and its URL becomes the picture, a
 * network image is used as it is.
 */
public class SentencePublisher {
    private final ReleaseSentenceActivity activity;

    public SentencePublisher(ReleaseSentenceActivity activity) {
        this.activity = activity;
    }

    /**
     * When imagePath is null, imageInfo must be non-null because its URL is read; when imagePath
     * is set, imageInfo is ignored. sentenceInfo is final because the upload callback changes it
     * in place.
     */
    public void releaseSentence(final SentenceInfo sentenceInfo, String imagePath, ImageInfo imageInfo) {
        if (imagePath != null) {
            ImageUploader.create(activity).uploadPath(imagePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // Only the first uploaded entry's URL becomes the picture.
                    sentenceInfo.setPicSrc(list.get(0).getUrl());
                    post(sentenceInfo, progressDialog);
                }
            });
        } else {
            sentenceInfo.setPicSrc(imageInfo.getImageUrl());
            // No upload took place, so null stands for the dialog and dismiss skips it.
            post(sentenceInfo, null);
        }
    }

    private void post(SentenceInfo sentenceInfo, final ProgressDialog progressDialog) {
        ApiClient.getDefaultService().releaseSentence(UrlEncoder.encode(JsonHelper.toJson(sentenceInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // Closed before finishing so no dialog stays attached to the closing
                        // activity.
                        dismiss(progressDialog);
                        ToastUtil.show(activity, "发布成功");
                        // Author history is saved only after the server confirms, so a failed
                        // publish records nothing.
                        activity.saveAuthorHistory();
                        // No intent is attached; the caller learns only that publishing succeeded,
                        // and setResult must come before finish for it to be delivered.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        dismiss(progressDialog);
                        // On failure the activity stays open with its input intact, and the error
                        // text is shown.
                        ToastUtil.show(activity, error);
                    }
                });
    }

    /**
     * Package-private so the other presenters here can share it; a null dialog, which stands for
     * no upload, is skipped.
     */
    static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
