/*
 * Creates a topic for CreateTopicActivity and returns it as that activity's result. createTopic
 * chooses the cover: a local filePath is uploaded through ImageUploader and the first returned URL
 * is used, and otherwise the URL of the chosen network ImageInfo is used. post sends the topic
 * and, on success, returns the server's copy under SENTENCE_TOPIC_INFO and finishes the activity.
 * The upload's ProgressDialog stays open until the server replies and is closed on either outcome.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.CreateTopicActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * Creates a topic with an uploaded or a network cover and hands it back to the caller.
 */
public class CreateTopicPresenter {
    private final CreateTopicActivity activity;

    public CreateTopicPresenter(CreateTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * When filePath is null, imageInfo must be non-null because its URL is read; when filePath is
     * set, imageInfo is ignored. topicInfo is final so the upload callback can change it in place.
     */
    public void createTopic(final SentenceTopicInfo topicInfo, String filePath, ImageInfo imageInfo) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // Only the URL of the first uploaded entry becomes the topic image.
                    topicInfo.setImgUrl(list.get(0).getUrl());
                    post(topicInfo, progressDialog);
                }
            });
        } else {
            topicInfo.setImgUrl(imageInfo.getImageUrl());
            // No upload took place, so null is passed and SentencePublisher.dismiss skips the
            // dialog.
            post(topicInfo, null);
        }
    }

    /**
     * progressDialog is the upload's dialog or null, and both callbacks close it so it ends with
     * the request.
     */
    private void post(SentenceTopicInfo topicInfo, final ProgressDialog progressDialog) {
        ApiClient.getDefaultService().createTopic(UrlEncoder.encode(JsonHelper.toJson(topicInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceTopicInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceTopicInfo info) {
                        // Closed first so the dialog is not left attached to the finishing
                        // activity.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, "创建成功");
                        Intent intent = new Intent();
                        intent.putExtra("SENTENCE_TOPIC_INFO", info);
                        // setResult comes before finish so the caller receives RESULT_OK and the
                        // SENTENCE_TOPIC_INFO extra, which holds the server's returned topic.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the activity stays open and the error text is shown.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
