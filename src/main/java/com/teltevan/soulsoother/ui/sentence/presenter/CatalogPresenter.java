package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a catalog for CatalogDetailsActivity and records the visit.
 */
public class CatalogPresenter {
    /**
     * The detail screen; it receives the catalog and is the context for every request.
     */
    private final CatalogDetailsActivity activity;

    public CatalogPresenter(CatalogDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only catalogId is sent; no user id goes with this request, so the reply carries no
     * per-viewer state.
     */
    public void loadCatalogDetails(long catalogId) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().getCatalogDetails(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CatalogInfo>(activity) {
                    @Override
                    protected void onSuccess(CatalogInfo catalogInfo) {
                        activity.showCatalog(catalogInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the screen leaves its loading state without catalog data, and
                        // the error text is dropped.
                        activity.showContent();
                    }
                });
    }

    /** The browse record of what the screen shows (fire and forget). */
    public void reportSource(long sourceId, int sourceType) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", String.valueOf(sourceId));
        // sourceType is forwarded as the int the caller chose; no mapping of its values is done
        // here.
        map.put("sourceType", String.valueOf(sourceType));
        ApiClient.getDefaultService().addBrowseRecord(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // With both callbacks empty, a failed record is silent and the screen does not
                    // wait on it.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
