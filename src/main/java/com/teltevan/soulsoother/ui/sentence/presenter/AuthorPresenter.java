/*
 * Builds the author request from an author id and an optional viewer id, sends it through the
 * default API service on the schedulers from SchedulerProvider, and hands the answer back to the
 * AuthorDetailsActivity that owns the presenter: showAuthorInfo on success, showContent on
 * failure.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads an author with the author's books and whether the viewer subscribes to the author.
 */
public class AuthorPresenter {
    private final AuthorDetailsActivity activity;

    public AuthorPresenter(AuthorDetailsActivity activity) {
        this.activity = activity;
    }

    public void loadAuthorInfo(long authorId, Integer userId) {
        Map<String, String> map = new HashMap<>();
        map.put("authorId", String.valueOf(authorId));
        // A null userId leaves the key out, so the request then carries authorId alone.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        // The whole parameter map is sent as one URL-encoded JSON string rather than as separate
        // fields.
        ApiClient.getDefaultService().getAuthorInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<AuthorInfo>(activity) {
                    @Override
                    protected void onSuccess(AuthorInfo authorInfo) {
                        activity.showAuthorInfo(authorInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped here; the activity only gets showContent.
                        activity.showContent();
                    }
                });
    }
}
