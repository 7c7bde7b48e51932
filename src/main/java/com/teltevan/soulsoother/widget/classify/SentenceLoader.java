/*
 * Asks the server for one widget sentence of a classify and hands a non-null result to the
 * callback. The body holds the classify id and, when known, the user id, as JSON, URL-encoded.
 * Failures and null results are dropped without notice, so the callback runs only with a sentence.
 */
package com.teltevan.soulsoother.widget.classify;

import android.content.Context;

import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one sentence of a classify for the home-screen widget. A failed request leaves the widget
 * as it is.
 */
public class SentenceLoader {
    public interface Callback {
        void onLoaded(SentenceInfo sentenceInfo);
    }

    private final Context context;

    public SentenceLoader(Context context) {
        this.context = context;
    }

    public void load(Integer userId, long classifyId, final Callback callback) {
        Map<String, String> map = new HashMap<>();
        // A null userId is left out of the body rather than sent as the text "null", which
        // String.valueOf would produce.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("classifyId", String.valueOf(classifyId));
        ApiClient.getDefaultService().getWidgetSentence(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceInfo>(context) {
                    @Override
                    protected void onSuccess(SentenceInfo sentenceInfo) {
                        if (sentenceInfo != null) {
                            callback.onLoaded(sentenceInfo);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
