/*
 * Uploads a list of local images to cloud storage one at a time and hands the resulting records to
 * a callback. Each public upload first fetches an upload token from ApiService. It then builds a
 * MediaCursor over the images and an UploadHandler that drives the loop: uploadFile reports each
 * result as a Message, and the handler calls uploadNext until the cursor runs out or the user
 * cancels. The token, progress dialog and cancelled flag are instance fields shared by every step,
 * so a second upload started on the same instance overwrites them.
 */
package com.teltevan.soulsoother.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.QnPathData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * image uploader
 */
public class ImageUploader {

    /**
     * Shared by all instances. Built once with 256 * 1024 byte chunks, a put threshold of 512 *
     * 1024 bytes, a 10 second connect timeout and a 60 second response timeout.
     */
    private static UploadManager uploadManager;
    private Context context;
    private ProgressDialog progressDialog;
    private String uploadToken;
    /**
     * Prepended to every object key. Because it is public, a caller may change it before an
     * upload, and keys built afterwards use the new value.
     */
    public String keyPrefix = "YuLu/";
    /**
     * Read by the SDK's cancellation signal as well as by uploadNext, hence volatile. Set by the
     * dialog's cancel listener and reset to false when each upload starts.
     */
    private volatile boolean cancelled = false;

    static {
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).build();
        uploadManager = new UploadManager(config);
    }

    /**
     * The context is later used for the dialog, the token requests, toasts and cache cleanup. The
     * null check rebuilds the manager with the same settings as the static block.
     */
    public static ImageUploader create(Context context) {
        ImageUploader uploader = new ImageUploader();
        uploader.context = context;
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).build();
            uploadManager = new UploadManager(config);
        }
        return uploader;
    }

    /**
     * pathType chooses which of each LocalMedia's paths is uploaded: original, compressed or
     * cropped. The dialog is shown before the token request. If that request fails, the dialog is
     * dismissed, the message is toasted and no file is uploaded.
     */
    public void uploadMedia(final List<LocalMedia> media, final PathType pathType, final UploadCallback callback) {
        cancelled = false;
        showProgress();
        HashMap<String, Object> query = new HashMap<>();
        ApiService.getInstance().getQiNiuToken(query)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String token) {
                        handleToken(token);
                    }

                    protected void handleToken(String token) {
                        uploadToken = token;
                        final MediaCursor cursor = new MediaCursor(media, pathType);
                        final UploadHandler handler = new UploadHandler(cursor, callback);
                        uploadNext(cursor, handler);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context, msg);
                        dismissProgress();
                    }
                });
    }

    /**
     * Wraps one path in a one-element LocalMedia list and runs the same flow with PathType.PATH.
     * The callback therefore receives at most one record; if that single upload fails, it is not
     * called at all.
     */
    public void uploadPath(String path, final UploadCallback callback) {
        cancelled = false;
        final List<LocalMedia> media = new ArrayList<LocalMedia>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        media.add(localMedia);
        showProgress();
        HashMap<String, Object> query = new HashMap<>();
        ApiService.getInstance().getQiNiuToken(query)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String token) {
                        handleToken(token);
                    }

                    protected void handleToken(String token) {
                        uploadToken = token;
                        final MediaCursor cursor = new MediaCursor(media, PathType.PATH);
                        final UploadHandler handler = new UploadHandler(cursor, callback);
                        uploadNext(cursor, handler);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context, msg);
                        dismissProgress();
                    }
                });
    }

    /**
     * Advances the cursor, then either starts the next upload or ends the run. A key is the
     * prefix, a random UUID, the current millisecond time and the path's extension joined with no
     * separator, e.g. "YuLu/" + uuid + millis + ".jpg". Both ending cases clear the picture
     * library's cache directory first, then send message 4 if cancelled or message 3 if the list
     * is exhausted.
     */
    private void uploadNext(final MediaCursor cursor, Handler handler) {
        QnPathData data = cursor.next();
        if (data != null && !cancelled) {
            String key = keyPrefix + UUID.randomUUID().toString() + System.currentTimeMillis() + FileUtil.getFileExtension(data.getPath());
            uploadFile(handler, data, key);
        } else {
            if (cancelled) {
                PictureFileUtils.deleteCacheDirFile(context);
                handler.sendEmptyMessage(4);
            } else {
                PictureFileUtils.deleteCacheDirFile(context);
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Reports through the handler instead of continuing directly, so the next step runs on the
     * handler's Looper thread. Success stores the URL built from the key into the record and sends
     * it as what 1 under "QiNiuPath". Failure wraps the SDK's status code and error text in an
     * ApiError, sent as what 2 under "ErrorInfo".
     */
    private void uploadFile(final Handler handler, final QnPathData data, String key) {
        uploadManager.put(data.getPath(), key, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject results) {
                if (info.isOK()) {
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    data.setUrl("http://data.upload-host.example/" + key);
                    bundle.putParcelable("QiNiuPath", data);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } else {
                    ApiError error = new ApiError(info.statusCode, info.error);
                    Message message = new Message();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ErrorInfo", error);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        }));
    }

    /**
     * Carries the upload status code and error text through a Bundle. Extending Throwable makes it
     * Serializable, which putSerializable needs.
     */
    class ApiError extends Throwable {

        private int code;
        private String info;

        public ApiError(int code, String info) {
            this.code = code;
            this.info = info;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String toString() {
            return "APIError{" +
                    "code=" + code +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    /**
     * Keeps the successful records in uploaded, in upload order, and dispatches on the four
     * message codes sent by uploadFile and uploadNext.
     */
    class UploadHandler extends Handler {

        private MediaCursor cursor;
        private UploadCallback callback;
        private List<QnPathData> uploaded = new ArrayList<>();

        private UploadHandler(MediaCursor cursor, UploadCallback callback) {
            this.cursor = cursor;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                QnPathData data = bundle.getParcelable("QiNiuPath");
                uploaded.add(data);
                uploadNext(cursor, this);
            } else if (msg.what == 2) {
                Bundle bundle = msg.getData();
                ApiError error = (ApiError) bundle.getSerializable("ErrorInfo");
                // The retry reads the same item again through current(), so the cursor does not
                // advance, and the item gets a fresh key. If the new token request fails, the
                // dialog is dismissed and the run stops with no callback.
                if (error.getCode() == -4 || error.getCode() == -5) {
                    // token problem: fetch a new token and retry the current file
                    HashMap<String, Object> query = new HashMap<>();
                    ApiService.getInstance().getQiNiuToken(query)
                            .compose(BaseModelTransformer.<String>unwrapModels())
                            .subscribe(new LoadingObserver<String>(context, false) {
                                @Override
                                protected void handleData(String token) {
                                    handleToken(token);
                                }

                                protected void handleToken(String token) {
                                    uploadToken = token;
                                    QnPathData data = cursor.current();
                                    String key = keyPrefix + UUID.randomUUID().toString() + System.currentTimeMillis() + FileUtil.getFileExtension(data.getPath());
                                    uploadFile(UploadHandler.this, data, key);
                                }

                                @Override
                                protected void showError(String msg) {
                                    dismissProgress();
                                    ToastUtil.showToast(context, msg);
                                }
                            });
                } else {
                    // Any other failure drops this file and moves on, so the callback can receive
                    // fewer records than images queued.
                    uploadNext(cursor, this);
                }
            } else if (msg.what == 3) {
                // When at least one file succeeded, the dialog is still showing and is passed to
                // the callback, so dismissing it is left to the callback. Only a run in which
                // every file failed dismisses it here.
                if (uploaded.size() > 0) {
                    callback.onComplete(progressDialog, uploaded);
                } else {
                    dismissProgress();
                    ToastUtil.showToast(context, "上传图片资源失败，请重试");
                }
            } else if (msg.what == 4) {
                // After a cancel, files already uploaded are deleted remotely and the callback is
                // never called. Their keys are each URL minus the host prefix, joined by commas;
                // e.g. keys a and b build "a,b,", and the substring drops the trailing comma.
                if (uploaded.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (QnPathData data : uploaded) {
                        stringBuilder.append(data.getUrl().replace("http://data.upload-host.example/", ""));
                        stringBuilder.append(",");
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("urls", stringBuilder.substring(0, stringBuilder.length() - 1));
                    ApiService.getInstance().deleteQiNiuFile(map)
                            .compose(BaseModelTransformer.<String>unwrapModels())
                            .subscribe(new LoadingObserver<String>(context, false) {
                                @Override
                                protected void handleData(String data) {
                                    handleResult(data);
                                }

                                protected void handleResult(String data) {

                                }

                                @Override
                                protected void showError(String msg) {

                                }
                            });
                }
                dismissProgress();
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Walks the media list by index. next() returns null once index reaches the list size.
     * current() rebuilds the item at index - 1, so it is only valid after next() has returned a
     * non-null item.
     */
    class MediaCursor {

        private List<LocalMedia> media;
        private PathType pathType;
        private int index = 0;

        public MediaCursor(List<LocalMedia> media, PathType pathType) {
            this.media = media;
            this.pathType = pathType;
        }

        public synchronized QnPathData next() {
            QnPathData data = null;
            if (index < media.size()) {
                data = new QnPathData();
                LocalMedia localMedia = media.get(index);
                index++;
                // Only the path depends on pathType; width and height are always copied from the
                // LocalMedia.
                switch (pathType) {
                    case PATH:
                        data.setPath(localMedia.getPath());
                        break;
                    case COMPRESS_PATH:
                        data.setPath(localMedia.getCompressPath());
                        break;
                    case CUT_PATH:
                        data.setPath(localMedia.getCutPath());
                        break;
                }
                data.setWidth(localMedia.getWidth());
                data.setHeight(localMedia.getHeight());
            }
            return data;
        }

        public synchronized QnPathData current() {
            QnPathData data = new QnPathData();
            LocalMedia localMedia = media.get(index - 1);
            switch (pathType) {
                case PATH:
                    data.setPath(localMedia.getPath());
                    break;
                case COMPRESS_PATH:
                    data.setPath(localMedia.getCompressPath());
                    break;
                case CUT_PATH:
                    data.setPath(localMedia.getCutPath());
                    break;
            }
            data.setWidth(localMedia.getWidth());
            data.setHeight(localMedia.getHeight());
            return data;
        }
    }

    public interface UploadCallback {

        void onComplete(ProgressDialog progressDialog, List<QnPathData> list);
    }

    public enum PathType {
        PATH, COMPRESS_PATH, CUT_PATH
    }

    /**
     * Each call builds a new dialog and replaces the field, so dismissProgress closes only the
     * latest one. Touches outside are ignored, and any other cancel sets cancelled. Exceptions
     * while building or showing the dialog are caught, and the upload carries on without it.
     */
    public void showProgress() {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.cv));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled = true;
                }
            });
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing when no dialog was ever built, and catches exceptions thrown by dismiss.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
