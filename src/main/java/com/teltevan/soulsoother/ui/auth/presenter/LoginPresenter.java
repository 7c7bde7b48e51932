/*
 * Refreshes the stored user after sign-in. It reads the user saved at login from UserSession,
 * requests that user's record by id, and overwrites the session only if the same user is still
 * signed in when the reply arrives.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Work done once a user has signed in on LoginActivity.
 */
public class LoginPresenter {
    private final LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches the signed-in user's full record and stores it, so the screens shown next read it.
     * A failed request keeps the user stored at login.
     */
    public void afterLogin() {
        final UserSession userSession = UserSession.getInstance(activity);
        UserInfo user = userSession.getUser();
        // With no stored user there is no id to ask for, so no request is sent.
        if (user == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The id is converted to a string because the request map holds only strings.
        map.put("userId", String.valueOf(user.getId()));
        ApiClient.getDefaultService().getUserInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        // Only while the same user is still signed in.
                        UserInfo current = userSession.getUser();
                        // A null reply, a sign-out, or a switch to another account while the
                        // request was running all leave the session unchanged.
                        if (userInfo != null && current != null && current.getId() == userInfo.getId()) {
                            userSession.saveUser(userInfo);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
