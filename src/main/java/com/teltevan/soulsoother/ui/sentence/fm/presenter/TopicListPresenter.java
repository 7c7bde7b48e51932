/*
 * Loads one page of topics for CommonTopicFm. The user id, request type, order and paging values
 * are written into a string map, serialized to JSON and URL-encoded. The result is the only
 * argument of getSentenceTopicList. The answer goes through SchedulerProvider.applySchedulers and
 * reaches showTopics, and any failure calls showLoadError.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * presenter0
 */
public class TopicListPresenter {
    private final CommonTopicFm fragment;

    public TopicListPresenter(CommonTopicFm fragment) {
        this.fragment = fragment;
    }

    /**
     * userId is a primitive long and is always sent; requestType and orderByType are passed on as
     * numbers with no checks here.
     */
    public void loadTopics(long userId, int requestType, int orderByType, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("requestType", String.valueOf(requestType));
        map.put("orderByType", String.valueOf(orderByType));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getSentenceTopicList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceTopicInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceTopicInfo> list) {
                        // The list is handed over as received, with no empty-list fallback.
                        fragment.showTopics(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the fragment decides how the failure looks.
                        fragment.showLoadError();
                    }
                });
    }
}
