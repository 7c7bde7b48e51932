/*
 * Reloads one user from the default API service by id, writes the result into UserSession and then
 * asks MySelfFm to redraw its summary. Because the session is saved first, anything that reads
 * UserSession while the summary refreshes sees the new copy. A failure leaves both the session and
 * the page unchanged.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.MySelfFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the signed-in user again (after a purchase or a task) and stores the fresh copy.
 */
public class UserInfoPresenter {
    private final MySelfFm fragment;

    public UserInfoPresenter(MySelfFm fragment) {
        this.fragment = fragment;
    }

    public void syncUserInfo(UserInfo userInfo) {
        // Without a user nothing is sent and the fragment gets no callback.
        if (userInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the user's id is sent; the other fields of userInfo play no part in the request.
        map.put("userId", String.valueOf(userInfo.getId()));
        ApiClient.getDefaultService().getUserInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<UserInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(UserInfo user) {
                        UserSession.getInstance(context).saveUser(user);
                        fragment.refreshUserSummary(user);
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
