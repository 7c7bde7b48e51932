/*
 * Three server calls for the system-notice screen, each sending string values in a map that is
 * JSON-serialised and URL-encoded. loadNotices fills the screen or reports a load error. markRead
 * tells the server the user's notices are read and shows nothing either way. replyNotice sends the
 * user's filled-in text, toasts the server's answer and asks the activity to redraw that notice's
 * row by its id.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.SystemNotificationInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.SystemNoticeMsgActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * System notices for SystemNoticeMsgActivity: a page of them, marking them read, and sending the
 * details a notice asks the user to fill in; the answered notice's row is then redrawn.
 */
public class SystemNoticePresenter {
    private final SystemNoticeMsgActivity activity;

    public SystemNoticePresenter(SystemNoticeMsgActivity activity) {
        this.activity = activity;
    }

    public void loadNotices(long userId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // All values are stringified; for example, userId 42, page 1 and pageSize 20 become
        // {userId="42", page="1", pageSize="20"} before encoding.
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getSystemNotices(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SystemNotificationInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SystemNotificationInfo> notices) {
                        // The list is passed on exactly as received, with no empty-list
                        // substitution for a null body.
                        activity.showNotices(notices);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showLoadError();
                    }
                });
    }

    /**
     * Both callbacks are empty, so success and failure look the same to the user and nothing in
     * the activity changes.
     */
    public void markRead(long userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        ApiClient.getDefaultService().markNoticesRead(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String result) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void replyNotice(long notificationId, long userId, String fillInDesc) {
        Map<String, String> map = new HashMap<>();
        map.put("notificationId", String.valueOf(notificationId));
        map.put("userId", String.valueOf(userId));
        // fillInDesc goes in exactly as given, so a null reaches JsonHelper as a null value.
        map.put("fillInDesc", fillInDesc);
        ApiClient.getDefaultService().replyNotice(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String result) {
                        // The toast shows the server's own result string, and refreshItem gets the
                        // notificationId that this call was made with, captured by the observer.
                        ToastUtil.show(activity, result);
                        activity.refreshItem(notificationId);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure only the error is toasted and the row is not refreshed.
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
