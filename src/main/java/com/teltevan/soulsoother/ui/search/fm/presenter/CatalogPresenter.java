/*
 * Runs a paged catalog search for SearchCatalogFm. The keyword and paging values go into a String
 * map, are turned into JSON, URL-encoded, and sent as one argument. The observer takes its context
 * from fragment.getHostContext(), and reports a result to showCatalogs and a failure to
 * showLoadError.
 */
package com.teltevan.soulsoother.ui.search.fm.presenter;

import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.fm.SearchCatalogFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the open catalogs whose name or description holds the keyword.
 */
public class CatalogPresenter {
    private final SearchCatalogFm fragment;

    public CatalogPresenter(SearchCatalogFm fragment) {
        this.fragment = fragment;
    }

    /**
     * page and pageSize are put in as strings, so page 2 with pageSize 10 becomes "2" and "10".
     */
    public void searchCatalogs(String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchCatalog(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<CatalogInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<CatalogInfo> list) {
                        // Only the requested page is handed over; combining pages is left to the
                        // fragment.
                        fragment.showCatalogs(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is not passed on; the fragment only learns that the load
                        // failed.
                        fragment.showLoadError();
                    }
                });
    }
}
