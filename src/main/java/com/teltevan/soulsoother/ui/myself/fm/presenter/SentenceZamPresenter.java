/*
 * Runs the requests behind SentenceCommentZamMsgFm: loading a page of like messages on the user's
 * comments and marking them read. Each call sends a URL-encoded JSON map through ApiClient on
 * SchedulerProvider's threads. The answer is handled in an ApiObserver built with the fragment's
 * host context. A page reaches the fragment only while its binding is non-null. Marking read
 * changes the given UserDataInfo only after the server confirms.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import com.teltevan.soulsoother.model.SentenceZamMessageInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.SentenceCommentZamMsgFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Likes of the user's comments (SentenceCommentZamMsgFm): a page of them, newest first, and marking them read.
 */
public class SentenceZamPresenter {
    private final SentenceCommentZamMsgFm fragment;

    public SentenceZamPresenter(SentenceCommentZamMsgFm fragment) {
        this.fragment = fragment;
    }

    /**
     * page and pageSize are sent as given, with no bounds check.
     */
    public void loadMessages(long userId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getCommentZamMessages(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceZamMessageInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceZamMessageInfo> messages) {
                        // A null binding means there is no view to fill, so the page is dropped.
                        if (fragment.binding == null) return;
                        fragment.showMessages(messages);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The same check keeps a failure from calling showError when there is no
                        // view.
                        if (fragment.binding == null) return;
                        fragment.showError();
                    }
                });
    }

    /** Marks the comment-like messages read; the unread comment-like counts the page was given drop to 0. */
    public void markRead(long userId, int msgType, UserDataInfo userData) {
        // userData is changed in place, so every holder of that same object sees the new counts.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("msgType", String.valueOf(msgType));
        ApiClient.getDefaultService().markMessagesRead(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String result) {
                        // All five comment-like counts drop to 0 whatever msgType was sent. They
                        // cover sentence, article, topic, music and transceiver comments alike,
                        // and no other unread count is touched.
                        userData.setCommentZamMsgNum(0);
                        userData.setArticleCommentZamMsgNum(0);
                        userData.setTopicCommentZamMsgNum(0);
                        userData.setMusicCommentZamMsgNum(0);
                        userData.setTransceiverCommentZamMsgNum(0);
                    }

                    // A failed request is ignored: the counts stay as they were and nothing is
                    // shown.
                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
