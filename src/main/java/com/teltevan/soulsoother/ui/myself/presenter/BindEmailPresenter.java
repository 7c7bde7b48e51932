/*
 * Posts the user id, the code's id, the e-mail address and the typed code as URL-encoded JSON to
 * bindEmail. On success it shows a toast and passes the address to the activity; on failure it
 * shows the server's message.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.BindEmailActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds an e-mail address to the user with the code sent to it.
 */
public class BindEmailPresenter {
    private final BindEmailActivity activity;

    public BindEmailPresenter(BindEmailActivity activity) {
        this.activity = activity;
    }

    public void bindEmail(long userId, String codeId, final String email, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("codeId", codeId);
        map.put("email", email);
        map.put("code", code);
        ApiClient.getDefaultService().bindEmail(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(activity, "绑定成功");
                        // email is final so the observer can hand the same address back, and the
                        // screen gets it only after the server accepts the bind.
                        activity.onEmailBound(email);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
