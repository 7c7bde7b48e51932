/*
 * Runs FansMsgFm's two requests: loading a page of follow messages and marking them read. Both
 * send a URL-encoded JSON map through ApiClient on SchedulerProvider's threads and handle the
 * answer in an ApiObserver built with the fragment's host context. A page reaches the fragment
 * only while its binding is non-null. Marking read resets the follow count in the given
 * UserDataInfo, and only after the server confirms.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.FansMsgFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * New-follower messages (FansMsgFm): a page of the users who followed targetUserId, newest first,
 * and marking them read.
 */
public class FansMsgPresenter {
    private final FansMsgFm fragment;

    public FansMsgPresenter(FansMsgFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Sends both the viewer's userId and targetUserId, plus page and pageSize as given.
     */
    public void loadFollowMessages(long userId, long targetUserId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("targetUserId", String.valueOf(targetUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getFollowMessages(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<UserFollowInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<UserFollowInfo> users) {
                        // A null binding means there is no view to fill, so the page is dropped.
                        if (fragment.binding == null) return;
                        fragment.showMessages(users);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // A failure with no view to fill is dropped too, so showError also runs
                        // only while the binding exists.
                        if (fragment.binding == null) return;
                        fragment.showError();
                    }
                });
    }

    /** Marks the follow messages read; the unread follow count the page was given drops to 0. */
    public void markRead(long userId, int msgType, UserDataInfo userData) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("msgType", String.valueOf(msgType));
        ApiClient.getDefaultService().markMessagesRead(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String result) {
                        // Only followMsgNum is cleared, whatever msgType was sent. A failed
                        // request leaves it unchanged and shows nothing.
                        userData.setFollowMsgNum(0);
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
