/*
 * Asks the server for one page of a user's score records and hands the list to
 * ScoreDetailedActivity, or tells it the load failed. The request body is the parameter map
 * serialised by JsonHelper and then URL-encoded, and SchedulerProvider sets the threads before
 * ApiObserver receives the reply.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.model.TaskScoreRecordInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.ScoreDetailedActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of the user's score records, newest first.
 */
public class ScoreDetailedPresenter {
    private final ScoreDetailedActivity activity;

    public ScoreDetailedPresenter(ScoreDetailedActivity activity) {
        this.activity = activity;
    }

    public void loadScoreRecords(long userId, int page, int pageSize) {
        // The map holds boxed long and int values rather than strings, unlike the sentence and
        // notice presenters.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().getScoreRecords(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<TaskScoreRecordInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<TaskScoreRecordInfo> records) {
                        // A null body becomes a fresh empty list, so showRecords always receives a
                        // list and a missing page looks the same as an empty one.
                        activity.showRecords(records == null ? new ArrayList<>() : records);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the activity shows its own load-error state
                        // instead.
                        activity.showLoadError();
                    }
                });
    }
}
