/*
 * Fetches the classify channel list from the default API service and hands the result to
 * ClassifyFm. The request takes one string argument: an empty parameter map turned into JSON and
 * then URL-encoded. Each loadChannels call starts its own request. That request ends in exactly
 * one of two fragment calls: showChannels with the list, or showNetworkError.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.model.SentenceChannelInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.ClassifyFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the classify channels (recommend, labels, topics, solar terms).
 */
public class ClassifyPresenter {
    private final ClassifyFm fragment;

    public ClassifyPresenter(ClassifyFm fragment) {
        this.fragment = fragment;
    }

    public void loadChannels() {
        ApiClient.getDefaultService().getChannelList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceChannelInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceChannelInfo> channels) {
                        fragment.showChannels(channels);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showNetworkError();
                    }
                });
    }
}
