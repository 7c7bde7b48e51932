/*
 * Two catalog requests for CatalogActivity, each posting string-valued, URL-encoded JSON through
 * ApiClient. loadCatalogs passes the returned CatalogDataInfo, or a failure call, to the activity.
 * deleteCatalog removes the catalog's row only once the server reports success, and shows the
 * server's message otherwise.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.CatalogActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's own catalogs for CatalogActivity: a page of them, and deleting one (with what it
 * holds), after which the row leaves the list.
 */
public class CatalogPresenter {
    private final CatalogActivity activity;

    public CatalogPresenter(CatalogActivity activity) {
        this.activity = activity;
    }

    public void loadCatalogs(long userId, int page, int pageSize) {
        // Numbers are turned into strings before they go into the map, so the JSON holds for
        // example "page":"1" rather than the number 1.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getUserCatalogs(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CatalogDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CatalogDataInfo data) {
                        activity.onCatalogsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.onLoadFailed();
                    }
                });
    }

    public void deleteCatalog(long userId, long catalogId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().deleteCatalog(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String result) {
                        // catalogId is captured from this call's parameter, so the row removed is
                        // the one this call asked to delete, even if other deletes were sent
                        // meanwhile.
                        activity.removeCatalog(catalogId);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the list is not touched, so the row stays visible.
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
