/*
 * Loads the hot labels for SelectLabelActivity with one request whose parameter map is empty, yet
 * is still turned into JSON and URL-encoded like every other request. On success the list of label
 * strings goes to showTags; on failure nothing happens.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.SelectLabelActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;

/**
 * The hot labels offered when labelling a sentence.
 */
public class LabelPresenter {
    private final SelectLabelActivity activity;

    public LabelPresenter(SelectLabelActivity activity) {
        this.activity = activity;
    }

    public void getHotLabels() {
        // The empty map still goes through JsonHelper.toJson and UrlEncoder.encode, so the request
        // keeps the same single encoded argument that the other calls use.
        ApiClient.getDefaultService().getHotLabels(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, Object>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<String>>(activity) {
                    @Override
                    protected void onSuccess(List<String> list) {
                        activity.showTags(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
