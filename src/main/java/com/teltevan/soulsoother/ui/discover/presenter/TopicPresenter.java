/*
 * Handles a topic screen's comments under itemType 3: loading pages in the order given by
 * sortType, loading more replies of a parent, posting, deleting and liking. Request maps come from
 * CommentParams, with sortType added to list requests and -1 as the author id of new posts. They
 * are serialized and encoded by buildParams and run through SchedulerProvider.applySchedulers.
 * Unlike the article and radio presenters, list requests never carry hot comment ids. The like
 * call also subscribes inline instead of through a shared helper.
 */
package com.teltevan.soulsoother.ui.discover.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.discover.TopicActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;
import java.util.Map;

/**
 * A topic's comments (itemType 3) with replies, in the order of the chosen tab (sortType 1
 * hottest, 2 newest): loading, posting, deleting and liking.
 */
public class TopicPresenter {
    /** Comments and messages use itemType 3 for topics. */
    private static final int ITEM_TYPE_TOPIC = 3;
    /**
     * Every callback reports to this screen, and it is the context of each ApiObserver, whose
     * inherited context the toasts use.
     */
    private final TopicActivity activity;

    public TopicPresenter(TopicActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the single step that turns a field map into the encoded JSON string that every
     * request sends.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    public void loadComments(Integer userId, long topicId, int page, int pageSize, int sortType) {
        // No hot comment ids are passed. sortType is the extra field that sets the order, so page
        // 3 with sortType 2 is requested in newest order and page 3 with sortType 1 in hottest
        // order.
        Map<String, String> map = CommentParams.commentListParams(userId, ITEM_TYPE_TOPIC, topicId, page, pageSize, null);
        map.put("sortType", String.valueOf(sortType));
        ApiClient.getDefaultService().getCommentList(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(activity) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        activity.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error message is not shown; the screen handles the failed page
                        // itself.
                        activity.onLoadFailed();
                    }
                });
    }

    /** Replies of a parent after the loadEndIndex already shown. */
    public void loadChildComments(int position, Integer userId, long parentCommentId, int loadEndIndex,
                                  int currCommentIndex, int page, int pageSize, int offset) {
        // position is not part of the request. It is handed back with parentCommentId, so the
        // screen can find the row to extend.
        ApiClient.getDefaultService().getChildComments(buildParams(CommentParams.childCommentParams(userId, parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        activity.onChildCommentsLoaded(position, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The user sees the error as a toast, and the row's load-more button is
                        // shown again for another try.
                        ToastUtil.show(context, error);
                        activity.showLoadMoreButton(position);
                    }
                });
    }

    /** A topic has no author to tell; -1 goes as authorId. */
    public void postComment(Integer userId, CommentInfo parent, long topicId, String content) {
        // With no signed-in user, the call returns without a request or a message.
        if (userId == null) {
            return;
        }
        // A null parent makes this a top-level comment on the topic; otherwise postParams adds the
        // reply fields.
        ApiClient.getDefaultService().addComment(buildParams(CommentParams.postParams(userId, ITEM_TYPE_TOPIC, topicId, -1L, parent, content)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // The dialog is dismissed only after the server accepts the post, and the
                        // comment it returns is what gets inserted.
                        activity.dismissPostDialog();
                        activity.insertComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure only a toast is shown, and the post dialog is left as it was.
                        ToastUtil.show(context, error);
                    }
                });
    }

    public void deleteComment(Integer userId, int postId, long commentId) {
        ApiClient.getDefaultService().deleteComment(buildParams(CommentParams.commentParams(userId, postId, commentId)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // The list is refreshed from the server rather than having the deleted row
                        // removed locally.
                        activity.refreshComments();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /** The adapter has already flipped the like locally. */
    public void zamComment(Integer userId, int postId, long commentId, long authorId) {
        // A new map comes back from commentParams, so adding authorId affects only this request.
        Map<String, String> map = CommentParams.commentParams(userId, postId, commentId);
        map.put("authorId", String.valueOf(authorId));
        ApiClient.getDefaultService().zamComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // Both outcomes are ignored, so a failed like leaves the adapter's flipped
                    // state on screen.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
