// Stand-in for ResponseInfo of the Qiniu upload SDK (com.qiniu.android.http), used here without the SDK: the
// outcome of one upload.
package com.qiniu.android.http;

public final class ResponseInfo {

    public static final int NetworkError = -1;
    public static final int Cancelled = -2;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
