// Stand-in for UploadManager of the Qiniu upload SDK (com.qiniu.android.storage), used here without the SDK: runs
// each upload on a worker thread and reports it on the main thread through the caller's UpCompletionHandler.
// The upload itself is sent in one place, send(): it POSTs the file to the stand-in server's upload
// (stubs/server), which the JVM's HTTP proxy setting points at.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public final class UploadManager {

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResponseInfo info;
                // Cancellation is read once, before the file is read; the SDK also checks the
                // signal while it sends, so a cancel during the send goes unseen here.
                if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                    info = new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user");
                } else {
                    info = send(filePath, key, token, options);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A success hands the handler an empty JSON object, where the SDK passes
                        // the server's reply.
                        completionHandler.complete(key, info, info.isOK() ? new JSONObject() : null);
                    }
                });
            }
        }, "upload").start();
    }

    /** The upload address of the stand-in server; its host is reached through the HTTP proxy setting. */
    private static final String UPLOAD_URL = "http://upload.upload-host.example/upload";
    /** The SDK's status codes for a file that can't be read and for a token the server refuses. */
    private static final int INVALID_FILE = -3;
    private static final int INVALID_TOKEN = -5;

    /**
     * Sends one file under the key with the token: the one place an upload leaves the app. The body is
     * the file; the server answers 200 when it stored it, 401 for a token it did not make.
     */
    private ResponseInfo send(String filePath, String key, String token, UploadOptions options) {
        byte[] content;
        try {
            content = java.nio.file.Files.readAllBytes(new java.io.File(filePath).toPath());
        } catch (Exception e) {
            return new ResponseInfo(INVALID_FILE, "cannot read " + filePath);
        }
        java.net.HttpURLConnection connection = null;
        try {
            String url = UPLOAD_URL + "?key=" + java.net.URLEncoder.encode(key, "UTF-8")
                    + "&token=" + java.net.URLEncoder.encode(token == null ? "" : token, "UTF-8");
            connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout * 1000);
            connection.setReadTimeout(config.responseTimeout * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type",
                    options != null && options.mimeType != null ? options.mimeType : "application/octet-stream");
            // One request carries the whole file, unlike the SDK, which uploads in chunks above
            // putThreshold.
            connection.setFixedLengthStreamingMode(content.length);
            java.io.OutputStream out = connection.getOutputStream();
            try {
                out.write(content);
            } finally {
                out.close();
            }
            int status = connection.getResponseCode();
            if (status == 200) {
                return new ResponseInfo(200, null);
            }
            return new ResponseInfo(status == 401 ? INVALID_TOKEN : status, "upload failed: HTTP " + status);
        } catch (java.io.IOException e) {
            return new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
