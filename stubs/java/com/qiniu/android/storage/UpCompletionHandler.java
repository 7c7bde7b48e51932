// Stand-in for UpCompletionHandler of the Qiniu upload SDK (com.qiniu.android.storage), used here without the SDK.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    void complete(String key, ResponseInfo info, JSONObject response);
}
