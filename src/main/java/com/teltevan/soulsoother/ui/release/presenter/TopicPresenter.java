/*
 * Loads topics for SelectTopicActivity in two ways: one page of the selectable topics, or one page
 * of a keyword search. Each request puts its values into an Object map, turns it into JSON,
 * URL-encodes it, and subscribes an ApiObserver bound to the activity. Results and failures report
 * to separate activity callbacks, so browsing and searching can be handled on their own.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.SelectTopicActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Topics to pick from: a page of the open topics, or a page of those matching a keyword.
 */
public class TopicPresenter {
    private final SelectTopicActivity activity;

    public TopicPresenter(SelectTopicActivity activity) {
        this.activity = activity;
    }

    /**
     * page and pageSize are put in as boxed Integers, not strings, unlike the search presenters
     * that use String.valueOf.
     */
    public void loadTopics(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().getSelectableTopics(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceTopicInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SentenceTopicInfo> list) {
                        activity.onTopicsLoaded(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // A failed browse ends in onLoadFailed, while a failed search below ends
                        // in showNetworkError.
                        activity.onLoadFailed();
                    }
                });
    }

    /**
     * Unlike the other search methods in this document, the keyword comes last here, so a call
     * such as searchTopics(1, 20, "sea") fetches page 1 with 20 topics per page.
     */
    public void searchTopics(int page, int pageSize, String searchStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().searchTopic(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceTopicInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SentenceTopicInfo> list) {
                        // Search results go to their own callback, so they do not mix with the
                        // browsed list.
                        activity.onSearchResultsLoaded(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showNetworkError();
                    }
                });
    }
}
