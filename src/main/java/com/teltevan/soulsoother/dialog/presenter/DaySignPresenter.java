/*
 * Sends the day-sign request for a token and drives the DaySignDialog's progress and signed-in
 * state. The progress indicator goes up before the call and comes down first in either outcome.
 * Success marks the dialog signed in; failure shows the error text as a toast.
 */
package com.teltevan.soulsoother.dialog.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.dialog.DaySignDialog;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the user in for today's day sign.
 */
public class DaySignPresenter {
    private final DaySignDialog dialog;

    public DaySignPresenter(DaySignDialog dialog) {
        this.dialog = dialog;
    }

    public void sign(Integer token) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf receives the Integer as an Object, so a null token is sent as the text
        // "null" rather than throwing.
        map.put("token", String.valueOf(token));
        dialog.showProgress("正在签到...", null);
        ApiClient.getDefaultService().daySign(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(dialog.getContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        dialog.dismissProgress();
                        dialog.markSignedIn();
                    }

                    @Override
                    protected void onFailure(String error) {
                        dialog.dismissProgress();
                        // context resolves to a member inherited from ApiObserver, since the
                        // presenter declares none.
                        ToastUtil.show(context, error);
                    }
                });
    }
}
