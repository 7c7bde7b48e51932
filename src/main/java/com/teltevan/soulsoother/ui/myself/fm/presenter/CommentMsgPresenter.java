/*
 * Runs the requests behind CommentMsgFm: loading a page of comment messages, marking them read and
 * posting a reply. Each request builds a string map and sends it as URL-encoded JSON through
 * ApiClient on SchedulerProvider's threads. The answer is handled in an ApiObserver built with the
 * fragment's host context. Page results are dropped when the fragment's binding is null, but reply
 * results have no such check. The five replyTo methods differ only in the itemType they pass to
 * reply.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.CommentMsgFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments on the user's content and replies to the user's comments (CommentMsgFm): a page of
 * them, marking them read, and replying under one (itemType 1 sentence, 2 article, 3 topic,
 * 4 music, 5 transceiver).
 */
public class CommentMsgPresenter {
    private final CommentMsgFm fragment;

    public CommentMsgPresenter(CommentMsgFm fragment) {
        this.fragment = fragment;
    }

    public void loadMessages(long userId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getCommentMessages(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<MessageInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<MessageInfo> messages) {
                        // A null binding means there is no view to fill, so the response is
                        // dropped.
                        if (fragment.binding == null) return;
                        fragment.showMessages(messages);
                    }

                    @Override
                    protected void onFailure(String error) {
                        if (fragment.binding == null) return;
                        fragment.showError();
                    }
                });
    }

    /** Marks the comment messages read; the unread comment counts the page was given drop to 0. */
    public void markRead(long userId, int msgType, UserDataInfo userData) {
        // userData is changed in place, so every holder of that same object sees the zeroed
        // counts.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("msgType", String.valueOf(msgType));
        ApiClient.getDefaultService().markMessagesRead(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String result) {
                        // The five comment counts are reset whatever msgType was sent, and only
                        // after the server confirms; a failure leaves them unchanged.
                        userData.setCommentMsgNum(0);
                        userData.setArticleCommentMsgNum(0);
                        userData.setTopicCommentMsgNum(0);
                        userData.setMusicCommentMsgNum(0);
                        userData.setTransceiverCommentMsgNum(0);
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void replyToSentence(long userId, CommentInfo comment, String content) {
        reply(userId, 1, comment, content);
    }

    public void replyToArticle(long userId, CommentInfo comment, String content) {
        reply(userId, 2, comment, content);
    }

    public void replyToTopic(long userId, CommentInfo comment, String content) {
        reply(userId, 3, comment, content);
    }

    public void replyToMusic(long userId, CommentInfo comment, String content) {
        reply(userId, 4, comment, content);
    }

    public void replyToTransceiver(long userId, CommentInfo comment, String content) {
        reply(userId, 5, comment, content);
    }

    /** The reply goes under the comment's top-level comment and answers its writer. */
    private void reply(long userId, int itemType, CommentInfo comment, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("itemType", String.valueOf(itemType));
        map.put("postId", String.valueOf(comment.getPostId()));
        map.put("content", content);
        // For example, replying to comment 12 whose parentCommentId is 5 sends parentCommentId 5
        // and replyCommentId 12. Replying to top-level comment 5, whose parentCommentId is 0,
        // sends 5 for both.
        long parentId = comment.getParentCommentId() > 0 ? comment.getParentCommentId() : comment.getCommentId();
        map.put("parentCommentId", String.valueOf(parentId));
        map.put("replyCommentId", String.valueOf(comment.getCommentId()));
        // The key is replayUserId as spelled, and it carries the replied comment's writer.
        map.put("replayUserId", String.valueOf(comment.getUserId()));
        ApiClient.getDefaultService().addComment(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(CommentInfo info) {
                        // The returned comment is not used; the dialog closes and a fixed success
                        // toast shows.
                        fragment.dismissPostDialog();
                        ToastUtil.show(fragment.getHostContext(), "回复成功");
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the dialog stays open and the server's error shows as a
                        // toast.
                        ToastUtil.show(fragment.getHostContext(), error);
                    }
                });
    }
}
