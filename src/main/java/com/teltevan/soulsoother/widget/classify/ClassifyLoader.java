/*
 * Fetches the full classify list with an empty JSON body, URL-encoded, stores it through
 * ClassifyManager and then passes it to the callback. The list is stored first, so the callback
 * can already read the saved copy. A failure is only toasted, and the callback is not called then.
 */
package com.teltevan.soulsoother.widget.classify;

import android.content.Context;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the sentence classifies from the server (keeping them in ClassifyManager) and hands them
 * to the caller.
 */
public class ClassifyLoader {
    /**
     * Called at most once per load, and only on success, with the list the server returned.
     */
    public interface Callback {
        void onLoaded(List<ClassifyInfo> classifies);
    }

    private final Context context;

    public ClassifyLoader(Context context) {
        this.context = context;
    }

    public void loadClassifies(final Callback callback) {
        // The empty map still goes through JSON and URL encoding, so this request has the same
        // form as the ones that carry parameters.
        ApiClient.getDefaultService().getClassifyList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ClassifyInfo>>(context) {
                    @Override
                    protected void onSuccess(List<ClassifyInfo> classifies) {
                        ClassifyManager.getInstance(context).saveAllClassifies(classifies);
                        callback.onLoaded(classifies);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }
}
