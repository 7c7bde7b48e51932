/*
 * Sends the two reset requests as URL-encoded JSON maps. They must run in order. verifyCode
 * receives a reset token and hands it to showResetStep. resetPassword then needs that token
 * together with the same codeId and mobile number. Failures from either step are shown as toasts,
 * and the activity stays open so the user can try again.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.auth.ForgetPasswordActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * The two requests of the password reset: checking the SMS code (which returns the reset token)
 * and setting the new password with that token.
 */
public class ForgetPasswordPresenter {
    private final ForgetPasswordActivity activity;

    public ForgetPasswordPresenter(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    public void verifyCode(String codeId, String mobileNum, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("mobileNum", mobileNum);
        map.put("code", code);
        ApiClient.getDefaultService().verifySmsCode(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String resetToken) {
                        // The token is not stored here; the activity keeps it and passes it back
                        // to resetPassword.
                        activity.showResetStep(resetToken);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }

    public void resetPassword(String codeId, String mobileNum, String resetToken, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("mobileNum", mobileNum);
        // resetToken replaces the SMS code used in the first step.
        map.put("resetToken", resetToken);
        map.put("password", password);
        ApiClient.getDefaultService().resetPassword(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(activity, "密码已重置，请重新登录");
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
