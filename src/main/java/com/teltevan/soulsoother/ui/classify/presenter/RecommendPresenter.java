/*
 * Loads the grouped items of one channel for RecommendFm. loadChannel wraps the channel id in a
 * map, turns it to JSON, passes it through UrlEncoder.encode and requests it with getChannelData.
 * Successful groups are passed to showChannelGroups and a failed call ends in showEmptyState.
 */
package com.teltevan.soulsoother.ui.classify.presenter;

import com.teltevan.soulsoother.model.ChannelItemGroupInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.classify.RecommendFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the grouped items of one classify channel for RecommendFm.
 */
public class RecommendPresenter {
    /**
     * This is the screen that receives both outcomes; the observer is built from its host context,
     * not from the fragment itself.
     */
    private final RecommendFm fragment;

    public RecommendPresenter(RecommendFm fragment) {
        this.fragment = fragment;
    }

    public void loadChannel(int channelId) {
        Map<String, String> map = new HashMap<>();
        map.put("channelId", String.valueOf(channelId));
        // channelId is the only request field and is sent as a string; for example, 12 becomes
        // "12".
        ApiClient.getDefaultService().getChannelData(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ChannelItemGroupInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<ChannelItemGroupInfo> groups) {
                        fragment.showChannelGroups(groups);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // No message reaches the user here; a failure of any kind just shows the
                        // empty state.
                        fragment.showEmptyState();
                    }
                });
    }
}
