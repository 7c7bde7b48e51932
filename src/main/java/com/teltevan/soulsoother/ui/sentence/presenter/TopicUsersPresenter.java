/*
 * Fetches one page of the users who took part in a topic and hands the list, or a failure, back to
 * TopicUserActivity. loadUsers packs the topic id and paging values into a map, serializes it to
 * JSON, URL-encodes that text and sends it as the single argument of getTopicUsers. The observer
 * then routes the result to showUsers or to onLoadFailed.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.sentence.TopicUserActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages through the users who took part in a topic.
 */
public class TopicUsersPresenter {
    private final TopicUserActivity activity;

    public TopicUsersPresenter(TopicUserActivity activity) {
        this.activity = activity;
    }

    public void loadUsers(long topicId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // All three values are put as strings; for example page 2 goes in as "2".
        map.put("topicId", String.valueOf(topicId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getTopicUsers(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<UserInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<UserInfo> users) {
                        activity.showUsers(users);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped, so the activity only learns that the load
                        // failed.
                        activity.onLoadFailed();
                    }
                });
    }
}
