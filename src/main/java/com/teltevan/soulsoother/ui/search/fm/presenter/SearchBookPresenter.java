/*
 * Runs a paged book search for SearchBookFm. The keyword and paging values go into a String map,
 * are turned into JSON, URL-encoded, and sent as one argument. The observer takes its context from
 * fragment.getHostContext(), and a result goes to showResults while a failure goes to
 * onLoadFailed.
 */
package com.teltevan.soulsoother.ui.search.fm.presenter;

import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.fm.SearchBookFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the books whose title or author holds the keyword.
 */
public class SearchBookPresenter {
    private final SearchBookFm fragment;

    public SearchBookPresenter(SearchBookFm fragment) {
        this.fragment = fragment;
    }

    /**
     * page and pageSize are put in as strings, so page 2 becomes "2".
     */
    public void search(String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchBook(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<BookInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<BookInfo> list) {
                        // Only the requested page is handed over; combining pages is left to the
                        // fragment.
                        fragment.showResults(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the fragment only learns that the load
                        // failed.
                        fragment.onLoadFailed();
                    }
                });
    }
}
