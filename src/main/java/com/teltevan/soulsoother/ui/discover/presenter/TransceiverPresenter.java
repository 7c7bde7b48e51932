/*
 * Drives a radio item's screen: loading its text, liking it, raising its share count, and paging,
 * posting, deleting and liking its comments under itemType 5. Request maps are built here or by
 * CommentParams, serialized and encoded by buildParams, and run through
 * SchedulerProvider.applySchedulers before subscribing. Outcomes return to TransceiverActivity
 * through its callbacks. The like, share and comment-like calls go through send, which discards
 * both results.
 */
package com.teltevan.soulsoother.ui.discover.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.discover.TransceiverActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * One radio item's page: its text, like and share count, and its comments (itemType 5) with
 * replies, posting, deleting and liking comments.
 */
public class TransceiverPresenter {
    /** Comments and messages use itemType 5 for radio items. */
    private static final int ITEM_TYPE_TRANSCEIVER = 5;
    /**
     * This screen gets every result and serves as the context of each ApiObserver; toasts use that
     * observer's inherited context.
     */
    private final TransceiverActivity activity;

    public TransceiverPresenter(TransceiverActivity activity) {
        this.activity = activity;
    }

    /**
     * Each request body passes through here, as JSON and then UrlEncoder.encode, so the request
     * format of every call in this presenter is set in one place.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Both callbacks are empty, so counts and likes sent this way never report back, and the
     * screen's local change stays as it is.
     */
    private void send(Observable<BaseModel<String>> call) {
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void loadDetail(long transceiverId) {
        Map<String, String> map = new HashMap<>();
        map.put("transceiverId", String.valueOf(transceiverId));
        ApiClient.getDefaultService().getTransceiverDetail(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String text) {
                        // A null text is shown as an empty string, so the screen always gets a
                        // value.
                        activity.showArticle(text == null ? "" : text);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // When the detail fails, the header content is still shown, only without
                        // the text.
                        activity.showHeaderContent();
                    }
                });
    }

    /** The screen has already flipped the like locally. */
    public void zamTransceiver(Integer userId, long transceiverId, long authorId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("transceiverId", String.valueOf(transceiverId));
        map.put("authorId", String.valueOf(authorId));
        // Sent through send, so whatever the server answers, the screen keeps its local state.
        send(ApiClient.getDefaultService().zamTransceiver(buildParams(map)));
    }

    public void addShareCount(Integer userId, long transceiverId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("transceiverId", String.valueOf(transceiverId));
        // Only the user and the radio item are sent, and no result reaches the screen.
        send(ApiClient.getDefaultService().addTransceiverShareCount(buildParams(map)));
    }

    /**
     * hotCommentIds (null on the first page) are left out of later pages, as the first page
     * already shows them.
     */
    public void loadComments(Integer userId, long transceiverId, int page, int pageSize, List<Long> hotCommentIds) {
        // hotCommentIds are joined by commas only when the list has entries, so 11 and 42 go as
        // "11,42". The full PageModel goes to the screen.
        ApiClient.getDefaultService().getCommentList(buildParams(CommentParams.commentListParams(userId, ITEM_TYPE_TRANSCEIVER, transceiverId, page, pageSize, hotCommentIds)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(activity) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        activity.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error string is dropped; the screen handles the failed page on its
                        // own.
                        activity.onCommentsLoadFailed();
                    }
                });
    }

    /** Replies of a parent after the loadEndIndex already shown. */
    public void loadChildComments(int groupPosition, Integer userId, long parentCommentId, int loadEndIndex,
                                  int currCommentIndex, int page, int pageSize, int offset) {
        // groupPosition is never sent. It returns in the callback with parentCommentId, so the
        // screen updates the right parent row.
        ApiClient.getDefaultService().getChildComments(buildParams(CommentParams.childCommentParams(userId, parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        activity.onSubCommentsLoaded(groupPosition, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error is shown as a toast, and the group's more button comes back so
                        // loading can be retried.
                        ToastUtil.show(context, error);
                        activity.showMoreButton(groupPosition);
                    }
                });
    }

    public void postComment(Integer userId, CommentInfo parent, TransceiverInfo transceiverInfo, String content) {
        // A null user id means no request is sent and no message is shown.
        if (userId == null) {
            return;
        }
        // The radio item's own user id is sent as authorId, and a non-null parent turns the post
        // into a reply.
        ApiClient.getDefaultService().addComment(buildParams(CommentParams.postParams(userId, ITEM_TYPE_TRANSCEIVER,
                transceiverInfo.getTransceiverId(), transceiverInfo.getUserId(), parent, content)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // Only a successful post closes the dialog, and the comment returned by
                        // the server is inserted into the list.
                        activity.dismissCommentDialog();
                        activity.insertComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // A failed post shows a toast and leaves the dialog open.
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
                        // After deleting, the whole comment list is refreshed from the server
                        // instead of removing the row here.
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
        // commentParams hands back a new map, so authorId is added only to this request.
        Map<String, String> map = CommentParams.commentParams(userId, postId, commentId);
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamComment(buildParams(map)));
    }
}
