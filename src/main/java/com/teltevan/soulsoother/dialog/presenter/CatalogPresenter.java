/*
 * Requests one page of a user's catalogs and passes the answer to the CatalogDialog that owns this
 * presenter. The three paging values go as text into a map. The map is turned into JSON and
 * encoded into a single request parameter. The result comes back through ApiObserver's onSuccess
 * or onFailure, on the scheduler that applySchedulers sets.
 */
package com.teltevan.soulsoother.dialog.presenter;

import com.teltevan.soulsoother.dialog.CatalogDialog;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a page of the user's catalogs for CatalogDialog; a failed page shows the dialog's error
 * layout.
 */
public class CatalogPresenter {
    private final CatalogDialog dialog;

    public CatalogPresenter(CatalogDialog dialog) {
        this.dialog = dialog;
    }

    public void loadCatalogs(long userId, int page, int pageSize) {
        // All values are strings: userId 7, page 1 and pageSize 20 become "7", "1" and "20".
        // HashMap gives no fixed key order in the JSON.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getUserCatalogs(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CatalogDataInfo>(dialog.getContext()) {
                    @Override
                    protected void onSuccess(CatalogDataInfo data) {
                        // The answer can arrive after the dialog's view has been destroyed; a null
                        // view means the result is dropped rather than delivered to a layout that
                        // is gone.
                        if (dialog.getView() != null) {
                            dialog.onDataLoaded(data);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                        if (dialog.getView() != null) {
                            dialog.showEmpty();
                        }
                    }
                });
    }
}
