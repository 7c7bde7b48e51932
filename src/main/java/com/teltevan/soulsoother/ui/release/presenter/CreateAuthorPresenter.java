/*
 * Creates an author for CreateAuthorActivity and returns it as that activity's result.
 * createAuthor uploads the picked picture through ImageUploader when filePath is set and stores
 * the first returned URL as the author picture; without a path the author is sent as it is. post
 * sends the author and, on success, returns the server's copy under AUTHOR_INFO and finishes the
 * activity. Any upload ProgressDialog stays open until the reply and is closed on both success and
 * failure.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.CreateAuthorActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * Creates an author (with an uploaded picture when one was picked) and hands it back.
 */
public class CreateAuthorPresenter {
    private final CreateAuthorActivity activity;

    public CreateAuthorPresenter(CreateAuthorActivity activity) {
        this.activity = activity;
    }

    /**
     * A picture is optional here: a null filePath sends authorInfo unchanged, keeping whatever
     * picture field it already holds.
     */
    public void createAuthor(final AuthorInfo authorInfo, String filePath) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // Only the URL of the first uploaded entry is used, and it overwrites any
                    // picture already set on authorInfo.
                    authorInfo.setAuthorPicSrc(list.get(0).getUrl());
                    post(authorInfo, progressDialog);
                }
            });
        } else {
            // With no upload there is no dialog, so null is passed and SentencePublisher.dismiss
            // skips it.
            post(authorInfo, null);
        }
    }

    private void post(AuthorInfo authorInfo, final ProgressDialog progressDialog) {
        ApiClient.getDefaultService().createAuthor(UrlEncoder.encode(JsonHelper.toJson(authorInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<AuthorInfo>(activity) {
                    @Override
                    protected void onSuccess(AuthorInfo info) {
                        // Closed first so the dialog is not left attached to the finishing
                        // activity.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, "创建成功");
                        Intent intent = new Intent();
                        intent.putExtra("AUTHOR_INFO", info);
                        // setResult comes before finish so the caller receives RESULT_OK and the
                        // AUTHOR_INFO extra, which holds the server's returned author rather than
                        // the local object.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the activity stays open and shows the error text, so the user
                        // can try again.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
