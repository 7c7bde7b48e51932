/*
 * Posts codeId, userId, email and code, all as strings, in URL-encoded JSON to verifyEmailCode. On
 * success the activity's onBindPhoneClick runs; on failure the server's message is shown as a
 * toast.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.ReBindPhotoActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Before a phone number is changed, checks the code sent to the bound e-mail address; once it
 * passes, the screen goes on to binding the new number.
 */
public class ReBindPresenter {
    private final ReBindPhotoActivity activity;

    public ReBindPresenter(ReBindPhotoActivity activity) {
        this.activity = activity;
    }

    public void verifyEmailCode(String codeId, String userId, String email, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("codeId", codeId);
        // userId is taken as a String here, unlike the long user ids of the other presenters, and
        // goes into the map unchanged.
        map.put("userId", userId);
        map.put("email", email);
        map.put("code", code);
        ApiClient.getDefaultService().verifyEmailCode(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        // The next step runs only after the server accepts the code, so a wrong
                        // code leaves the screen where it is, with the toast showing.
                        activity.onBindPhoneClick();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
