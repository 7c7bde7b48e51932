/*
 * Fetches the grouped items of one channel for SolarTermsFm. loadData puts the channel id in a
 * map, converts it to JSON, encodes it and calls getChannelData. The result groups go to
 * showTermGroups, and any failure makes the screen fall back to showEmptyView.
 */
package com.teltevan.soulsoother.ui.classify.presenter;

import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.classify.SolarTermsFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the grouped items of one classify channel for SolarTermsFm.
 */
public class SolarTermsPresenter {
    /**
     * This screen takes every result, and its host context is given to the observer.
     */
    private final SolarTermsFm fragment;

    public SolarTermsPresenter(SolarTermsFm fragment) {
        this.fragment = fragment;
    }

    public void loadData(int channelId) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", String.valueOf(channelId));
        // Only the channel id is sent, as text; for example, id 5 becomes "5" in the map.
        ApiClient.getDefaultService().getChannelData(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ChannelItemGroupInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<ChannelItemGroupInfo> groups) {
                        fragment.showTermGroups(groups);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The failure message is not shown; the screen only switches to its empty
                        // view.
                        fragment.showEmptyView();
                    }
                });
    }
}
