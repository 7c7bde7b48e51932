/*
 * Fetches the hot search words each time load is called and passes them to SearchActivity. The
 * request body is an empty map, turned into JSON and URL-encoded, because this request carries no
 * parameters.
 */
package com.teltevan.soulsoother.ui.search.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;

/**
 * The search screen's hot search words; the history itself is kept on the device
 * (SearchHistoryInfo). A failed request shows no hot words.
 */
public class SearchHistoryPresenter {
    private final SearchActivity activity;

    public SearchHistoryPresenter(SearchActivity activity) {
        this.activity = activity;
    }

    public void load() {
        ApiClient.getDefaultService().getHotSearch(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<String>>(activity) {
                    @Override
                    protected void onSuccess(List<String> tags) {
                        activity.showHotSearchTags(tags);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Failure passes null, so showHotSearchTags must accept null; the error
                        // text is dropped.
                        activity.showHotSearchTags(null);
                    }
                });
    }
}
