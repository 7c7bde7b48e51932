/*
 * Fetches one user's score and pushes it to ScoreActivity, sending only the userId in a map that
 * is JSON-serialised and URL-encoded.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.ScoreActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's score from the server; a failure leaves the cached score shown.
 */
public class ScorePresenter {
    private final ScoreActivity activity;

    public ScorePresenter(ScoreActivity activity) {
        this.activity = activity;
    }

    public void loadUserScore(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        ApiClient.getDefaultService().getUserScore(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<Integer>(activity) {
                    @Override
                    protected void onSuccess(Integer score) {
                        // A null score is treated like a failure: the view keeps what it showed
                        // before, and updateScore never receives null.
                        if (score != null) {
                            activity.updateScore(score);
                        }
                    }

                    // Nothing happens on failure: no toast, no view call, and the error text is
                    // discarded.
                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
