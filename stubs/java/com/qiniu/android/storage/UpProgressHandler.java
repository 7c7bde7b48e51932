// Stand-in for UpProgressHandler of the Qiniu upload SDK (com.qiniu.android.storage), used here without the SDK.
package com.qiniu.android.storage;

public interface UpProgressHandler {

    void progress(String key, double percent);
}
