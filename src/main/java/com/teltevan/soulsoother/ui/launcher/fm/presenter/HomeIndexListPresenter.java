/*
 * Fetches the list of home index dates from the default API service and passes it to HomePagerFm.
 * The call sends an empty parameter map as URL-encoded JSON. The fragment then gets exactly one
 * callback: showIndexList with the list, or showNetworkError when the request fails.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.model.HomeIndexInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.HomePagerFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the dates that have a home index, newest first.
 */
public class HomeIndexListPresenter {
    private final HomePagerFm fragment;

    public HomeIndexListPresenter(HomePagerFm fragment) {
        this.fragment = fragment;
    }

    public void loadIndexList() {
        ApiClient.getDefaultService().getHomeIndexList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<HomeIndexInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<HomeIndexInfo> indexList) {
                        // The list is handed over exactly as the observer delivers it; this method
                        // does no sorting or filtering.
                        fragment.showIndexList(indexList);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped, and every failure ends in the same
                        // network-error view.
                        fragment.showNetworkError();
                    }
                });
    }
}
