/*
 * Runs FileDownloader on a new thread while a non-cancelable progress dialog covers the activity,
 * then dismisses the dialog and calls back on the main looper. download builds and shows the
 * dialog on the calling thread before it starts the worker, so it belongs on the main thread. The
 * context is used only for the dialog: with a non-activity or finishing context, the download
 * still runs without one.
 */
package com.teltevan.soulsoother.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Downloads a font file in the background, with a progress dialog over the activity, and hands
 * the saved path (null on failure) back on the main thread.
 */
public class FontDownloader {

    public interface DownloadCallback {
        void onFontDownloaded(String path);
    }

    private final Context context;

    public FontDownloader(Context context) {
        this.context = context;
    }

    public void download(final String url, final String path, final DownloadCallback callback) {
        final ProgressDialog progressDialog = showProgress();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null url fails without touching the network. A return of 0 from FileDownloader
                // is the only success.
                final boolean ok = url != null && new FileDownloader().downloadFile(url, path) == 0;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            try {
                                // Dismiss can throw once the activity's window is gone. Errors are
                                // swallowed so the callback still runs.
                                progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                        // The callback must not be null. It gets the target path on success and
                        // null otherwise.
                        callback.onFontDownloaded(ok ? path : null);
                    }
                });
            }
        }).start();
    }

    private ProgressDialog showProgress() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在下载字体...");
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
