/*
 * Fetches every sentence classify from the default API service and stores them in the
 * ClassifyManager singleton. It then reads back the selected set and gives a copy of it to
 * SentenceFm as its tabs. The store has to happen before the read, so the selection is taken from
 * the list that just arrived. A failure only shows a toast, and the existing tabs stay as they
 * are.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.config.ClassifyManager;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.SentenceFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the sentence classifies, keeps them in ClassifyManager and shows the ones the user chose
 * (all until a choice is saved) as the discover page's tabs.
 */
public class SentenceFmPresenter {
    private final SentenceFm fragment;

    public SentenceFmPresenter(SentenceFm fragment) {
        this.fragment = fragment;
    }

    public void loadData() {
        ApiClient.getDefaultService().getClassifyList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ClassifyInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<ClassifyInfo> classifies) {
                        // The manager is taken from the observer's context, the fragment's host
                        // context that was passed in below.
                        ClassifyManager manager = ClassifyManager.getInstance(context);
                        // Saving comes before getSelectedClassifies, so the tabs are built from
                        // the freshly received list.
                        manager.saveAllClassifies(classifies);
                        // setClassifyData adds the built-in tabs to the list it is given.
                        fragment.setClassifyData(new ArrayList<>(manager.getSelectedClassifies()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the message is toasted and setClassifyData is not called, so
                        // the tabs stay as they were.
                        ToastUtil.show(context, error);
                    }
                });
    }
}
