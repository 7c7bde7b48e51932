/*
 * Sends login requests as URL-encoded JSON of string fields and routes both replies through one
 * inner LoginObserver. That observer closes the fragment's progress indicator whether the request
 * succeeds or fails.
 */
package com.teltevan.soulsoother.ui.auth.f;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.OtherUserInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.auth.fm.LoginFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with a phone number and password, or with a QQ / WeChat profile. The user the server
 * returns is stored in UserSession before the page is told.
 */
public class LoginPresenter2 {
    private final LoginFm fragment;

    public LoginPresenter2(LoginFm fragment) {
        this.fragment = fragment;
    }

    public void login(UserInfo userInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userInfo.getUserName());
        map.put("password", userInfo.getPassword());
        ApiClient.getDefaultService().login(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new LoginObserver());
    }

    /**
     * 1 QQ, 2 WeChat.
     */
    public void loginByThirdParty(SHARE_MEDIA platform, OtherUserInfo otherUserInfo) {
        Map<String, String> map = new HashMap<>();
        // Any platform other than QQ maps to "2".
        map.put("platform", platform == SHARE_MEDIA.QQ ? "1" : "2");
        map.put("uid", otherUserInfo.getUid());
        map.put("nickname", otherUserInfo.getName());
        // The sex value is converted to a string because the map holds only strings.
        map.put("sex", String.valueOf(otherUserInfo.getSex()));
        map.put("headUrl", otherUserInfo.getIconurl());
        ApiClient.getDefaultService().thirdPartyLogin(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new LoginObserver());
    }

    private class LoginObserver extends ApiObserver<UserInfo> {
        LoginObserver() {
            // The observer takes its context from the fragment when it is created, and toasts and
            // UserSession use that context.
            super(fragment.getHostContext());
        }

        @Override
        protected void onSuccess(UserInfo user) {
            fragment.dismissProgress();
            // The user is saved before onLoginSuccess runs, so whatever the page does next finds
            // the session already filled.
            UserSession.getInstance(context).saveUser(user);
            ToastUtil.show(context, "登录成功");
            fragment.onLoginSuccess();
        }

        @Override
        protected void onFailure(String error) {
            fragment.dismissProgress();
            ToastUtil.show(context, error);
        }
    }
}
