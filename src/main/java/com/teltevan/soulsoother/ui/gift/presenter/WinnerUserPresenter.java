/*
 * Fetches every winner of a gift activity in one request, with no paging, and passes the list or a
 * failure to WinnerUserActivity.
 */
package com.teltevan.soulsoother.ui.gift.presenter;

import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.gift.WinnerUserActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the whole list of a gift activity's winners.
 */
public class WinnerUserPresenter {
    private final WinnerUserActivity activity;

    public WinnerUserPresenter(WinnerUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Only activityId goes into the JSON object, which is URL-encoded as the single argument.
     */
    public void loadUsers(long activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        ApiClient.getDefaultService().getGiftWinners(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<UserInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<UserInfo> users) {
                        // Null turns into an empty list, so showUserList never receives null.
                        activity.showUserList(users == null ? new ArrayList<>() : users);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error message is not passed on; the screen only shows its load-error
                        // state.
                        activity.showLoadError();
                    }
                });
    }
}
