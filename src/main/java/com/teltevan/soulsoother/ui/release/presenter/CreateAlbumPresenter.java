/*
 * Creates an album for CreateAlbumActivity and returns it as that activity's result. createAlbum
 * chooses the cover source: with a local filePath the image is uploaded through ImageUploader and
 * the first returned URL becomes the album image, and otherwise the URL of the chosen network
 * ImageInfo is used. Both routes meet in post, which sends the album and, on success, puts the
 * server's copy into the result intent and finishes the activity. The ProgressDialog handed over
 * by the upload stays open until the server replies and is closed on either outcome.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.CreateAlbumActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * Creates an album with an uploaded or a network cover and hands it back to the caller.
 */
public class CreateAlbumPresenter {
    private final CreateAlbumActivity activity;

    public CreateAlbumPresenter(CreateAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * When filePath is null, imageInfo must be non-null because its URL is read; when filePath is
     * set, imageInfo is ignored. albumInfo is changed in place, and it is final so the upload
     * callback can reach it.
     */
    public void createAlbum(final SentenceAlbumInfo albumInfo, String filePath, ImageInfo imageInfo) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // Only the URL of the first uploaded entry is taken as the cover.
                    albumInfo.setAlbumImgUrl(list.get(0).getUrl());
                    post(albumInfo, progressDialog);
                }
            });
        } else {
            albumInfo.setAlbumImgUrl(imageInfo.getImageUrl());
            // No upload took place, so there is no dialog; post passes null on to
            // SentencePublisher.dismiss, which skips it.
            post(albumInfo, null);
        }
    }

    /**
     * progressDialog is either the upload's dialog or null, and it is closed in both callbacks so
     * it never outlives the request.
     */
    private void post(SentenceAlbumInfo albumInfo, final ProgressDialog progressDialog) {
        ApiClient.getDefaultService().createAlbum(UrlEncoder.encode(JsonHelper.toJson(albumInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceAlbumInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceAlbumInfo info) {
                        // Closed before finishing so the dialog is not left attached to an
                        // activity that is going away.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, "创建成功");
                        Intent intent = new Intent();
                        intent.putExtra("SENTENCE_ALBUM_INFO", info);
                        // setResult has to come before finish for the caller to receive RESULT_OK
                        // with the SENTENCE_ALBUM_INFO extra, which holds the album the server
                        // returned rather than the local albumInfo.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the activity stays open with its input intact, and only the
                        // error text is shown.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
