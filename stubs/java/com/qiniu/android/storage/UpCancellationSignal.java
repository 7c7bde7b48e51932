// Stand-in for UpCancellationSignal of the Qiniu upload SDK (com.qiniu.android.storage), used here without the SDK.
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
