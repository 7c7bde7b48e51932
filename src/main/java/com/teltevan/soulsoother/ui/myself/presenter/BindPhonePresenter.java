/*
 * Posts the user id, the code's id, the phone number and the typed SMS code as URL-encoded JSON to
 * bindPhone. On success it shows a toast and passes the number to the activity; on failure it
 * shows the server's message.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number to the user with the SMS code sent to it.
 */
public class BindPhonePresenter {
    private final BindPhoneActivity activity;

    public BindPhonePresenter(BindPhoneActivity activity) {
        this.activity = activity;
    }

    public void bindPhone(long userId, String codeId, final String mobileNum, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("codeId", codeId);
        map.put("mobileNum", mobileNum);
        map.put("code", code);
        ApiClient.getDefaultService().bindPhone(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(activity, "绑定成功");
                        // mobileNum is final so the observer can hand the same number back, and
                        // the screen learns of it only after the server accepts the bind.
                        activity.onPhoneBound(mobileNum);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
