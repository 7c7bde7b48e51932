/*
 * Requests one page of topic search results and hands the list to SearchTopicFm. The keyword, page
 * and page size go into a string map, which is turned into JSON and URL-encoded as the single
 * request argument. The answer is delivered through SchedulerProvider.applySchedulers to
 * showTopics. Any failure calls showLoadError without passing the error message.
 */
package com.teltevan.soulsoother.ui.search.fm.presenter;

import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.fm.SearchTopicFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the topics whose name or description holds the keyword.
 */
public class TopicSearchPresenter {
    private final SearchTopicFm fragment;

    public TopicSearchPresenter(SearchTopicFm fragment) {
        this.fragment = fragment;
    }

    /**
     * No userId is sent, so the results do not depend on who is signed in. page and pageSize pass
     * through unchecked, and the presenter keeps no paging state of its own.
     */
    public void loadTopics(String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchTopic(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceTopicInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceTopicInfo> list) {
                        // The list is handed over as received, with no empty-list fallback here.
                        fragment.showTopics(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }
}
