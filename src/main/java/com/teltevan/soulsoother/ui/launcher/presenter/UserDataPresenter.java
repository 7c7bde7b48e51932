/*
 * Fetches the signed-in user's data centre and hands it to HomePagerActivity. Every path ends in
 * one onUserDataLoaded call: null for a guest, null for a failed request, or the loaded data. The
 * activity is used directly as the observer's context.
 */
package com.teltevan.soulsoother.ui.launcher.presenter;

import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's data centre (unread counts) for the main screen's badges and pages.
 */
public class UserDataPresenter {
    private final HomePagerActivity activity;

    public UserDataPresenter(HomePagerActivity activity) {
        this.activity = activity;
    }

    /**
     * A guest has no data centre: the pages are made at once without one. A failed request makes
     * them without one too.
     */
    public void loadUserData(Integer userId) {
        // For a guest the callback happens at once, inside this call, before any network work.
        if (userId == null) {
            activity.onUserDataLoaded(null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        ApiClient.getDefaultService().getUserData(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<UserDataInfo>(activity) {
                    @Override
                    protected void onSuccess(UserDataInfo userDataInfo) {
                        // The activity receives the data object exactly as returned, with no null
                        // check or copy made here.
                        activity.onUserDataLoaded(userDataInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the activity only sees null, just as for a
                        // guest.
                        activity.onUserDataLoaded(null);
                    }
                });
    }
}
