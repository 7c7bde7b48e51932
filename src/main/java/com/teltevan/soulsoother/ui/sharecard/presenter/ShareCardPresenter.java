/*
 * Reports one share of a sentence card to the server through addSentenceShareCount and ignores the
 * result. The user and sentence ids are put into a map as strings, serialized to JSON, URL-encoded
 * and sent as one argument. The observer's success and failure hooks are both empty, so the screen
 * is never told either way.
 */
package com.teltevan.soulsoother.ui.sharecard.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sharecard.ShareCardActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts a shared sentence card on the server; the screen needs no answer.
 */
public class ShareCardPresenter {
    private final ShareCardActivity activity;

    public ShareCardPresenter(ShareCardActivity activity) {
        this.activity = activity;
    }

    public void reportShare(Integer userId, long sentenceId) {
        Map<String, String> map = new HashMap<>();
        // userId is an Integer, so String.valueOf takes its Object overload: a null id is sent as
        // the text "null" instead of throwing.
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentenceId));
        ApiClient.getDefaultService().addSentenceShareCount(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
