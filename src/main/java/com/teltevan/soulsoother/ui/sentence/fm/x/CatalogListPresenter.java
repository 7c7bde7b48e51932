package com.teltevan.soulsoother.ui.sentence.fm.x;

import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonCatalogFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * x0
 */
public class CatalogListPresenter {
    /**
     * Receives the list or the error signal and supplies the context the observer needs.
     */
    private final CommonCatalogFm fragment;

    public CatalogListPresenter(CommonCatalogFm fragment) {
        this.fragment = fragment;
    }

    /**
     * page and pageSize are sent as given; this method does no clamping or validation of them.
     */
    public void requestCatalogs(long creatorUserId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("creatorUserId", String.valueOf(creatorUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getCatalogList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<CatalogInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<CatalogInfo> list) {
                        fragment.showCatalogs(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }
}
