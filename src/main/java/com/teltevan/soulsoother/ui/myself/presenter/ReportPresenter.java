/*
 * Serializes the whole ReportRecordInfo to JSON, URL-encodes it and posts it with report. On
 * success a toast is shown and the activity finishes; on failure the server's message is shown and
 * the screen stays open.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ReportRecordInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

/**
 * Sends a report (reason, resource, reporter) and closes the screen once it is accepted.
 */
public class ReportPresenter {
    private final ReportActivity activity;

    public ReportPresenter(ReportActivity activity) {
        this.activity = activity;
    }

    public void submitReport(ReportRecordInfo recordInfo) {
        // The body is the record object itself, so whatever fields ReportRecordInfo holds are what
        // gets sent; no map is built here.
        ApiClient.getDefaultService().report(UrlEncoder.encode(JsonHelper.toJson(recordInfo)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(activity, "举报成功，我们会尽快处理");
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
