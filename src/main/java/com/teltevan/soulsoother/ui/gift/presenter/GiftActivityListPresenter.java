/*
 * Loads one page of gift activities for GiftActivityListActivity without the BaseModel2 base. A
 * plain map of page and pageSize is turned into JSON with JsonHelper and URL-encoded with
 * UrlEncoder, and the result is the only argument of getGiftActivityList. SchedulerProvider's
 * schedulers are applied before ApiObserver receives the reply. The activity gets a list that is
 * never null, and on failure it gets only onLoadFailed, with no message.
 */
package com.teltevan.soulsoother.ui.gift.presenter;

import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.gift.GiftActivityListActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of the gift activities, newest first.
 */
public class GiftActivityListPresenter {
    private final GiftActivityListActivity activity;

    public GiftActivityListPresenter(GiftActivityListActivity activity) {
        this.activity = activity;
    }

    public void loadPage(int page, int pageSize) {
        // A new map per call, so nothing is shared between page loads.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().getGiftActivityList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<GiftActivityInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<GiftActivityInfo> items) {
                        // A null reply is turned into an empty list, so showActivities is never
                        // given null.
                        activity.showActivities(items == null ? new ArrayList<>() : items);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; only the failure itself reaches the activity.
                        activity.onLoadFailed();
                    }
                });
    }
}
