/*
 * Creates a source book for CreateSourceActivity and returns it as that activity's result.
 * createSource uploads the picked cover through ImageUploader when filePath is set and stores the
 * first returned URL as the book picture; otherwise the book is sent as it stands. post sends the
 * book and, on success, returns the server's copy under BOOK_INFO and finishes the activity. Any
 * upload ProgressDialog stays open until the reply and is closed on both outcomes.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.CreateSourceActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

/**
 * Creates a source book (with an uploaded cover when one was picked) and hands it back.
 */
public class CreateSourcePresenter {
    private final CreateSourceActivity activity;

    public CreateSourcePresenter(CreateSourceActivity activity) {
        this.activity = activity;
    }

    /**
     * The cover is optional: a null filePath posts bookInfo unchanged. bookInfo is final because
     * the upload callback changes it in place.
     */
    public void createSource(final BookInfo bookInfo, String filePath) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // Only the URL of the first uploaded entry is used as the cover.
                    bookInfo.setBookPicSrc(list.get(0).getUrl());
                    post(bookInfo, progressDialog);
                }
            });
        } else {
            // With no upload there is no dialog, so null is passed and SentencePublisher.dismiss
            // skips it.
            post(bookInfo, null);
        }
    }

    private void post(BookInfo bookInfo, final ProgressDialog progressDialog) {
        ApiClient.getDefaultService().createBook(UrlEncoder.encode(JsonHelper.toJson(bookInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<BookInfo>(activity) {
                    @Override
                    protected void onSuccess(BookInfo info) {
                        // Closed before the toast and finish so no dialog stays attached to the
                        // closing activity.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, "创建成功");
                        Intent intent = new Intent();
                        intent.putExtra("BOOK_INFO", info);
                        // setResult precedes finish so the caller gets RESULT_OK and the BOOK_INFO
                        // extra, which holds the book the server returned.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the activity stays open and only the error text is shown.
                        SentencePublisher.dismiss(progressDialog);
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
