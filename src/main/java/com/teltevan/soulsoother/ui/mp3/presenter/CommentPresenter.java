/*
 * Sends a music screen's comment requests and hands each result back to the owning
 * MusicCommentActivity. Every request builds its map with CommentParams, encodes it through
 * buildParams, runs on SchedulerProvider's threads and reports through an ApiObserver bound to the
 * activity. A loaded page goes to onCommentsLoaded or onLoadFailed, and loaded replies go to
 * loadChildComments with their list position. A posted comment is added to the list, while a
 * deletion reloads the first page. Failed posts, deletions and reply loads show a toast; a failed
 * like is ignored.
 */
package com.teltevan.soulsoother.ui.mp3.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.discover.presenter.CommentParams;
import com.teltevan.soulsoother.ui.mp3.MusicCommentActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;
import java.util.Map;

/**
 * A music's comments (itemType 4) with replies: loading, posting, deleting and liking.
 */
public class CommentPresenter {
    /** Comments and messages use itemType 4 for music. */
    private static final int ITEM_TYPE_MUSIC = 4;
    /**
     * Every result goes back to this activity; nothing here checks whether it is still showing.
     */
    private final MusicCommentActivity activity;

    public CommentPresenter(MusicCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * All requests here share this so each body is the parameter map as JSON, then URL-encoded.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * page, pageSize and hotCommentIds go to CommentParams unchanged. The activity receives the
     * whole PageModel and decides how to merge it.
     */
    public void loadComments(Integer userId, long musicId, int page, int pageSize, List<Long> hotCommentIds) {
        ApiClient.getDefaultService().getCommentList(buildParams(CommentParams.commentListParams(userId, ITEM_TYPE_MUSIC, musicId, page, pageSize, hotCommentIds)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(activity) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        activity.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.onLoadFailed();
                    }
                });
    }

    /** Replies of a parent after the loadEndIndex already shown. */
    public void loadReplies(int position, Integer userId, long parentCommentId, int loadEndIndex,
                            int currCommentIndex, int page, int pageSize, int offset) {
        // position names the row whose replies are loading. It comes back unchanged with
        // parentCommentId, so the result lands under the right parent even when several reply
        // loads overlap.
        ApiClient.getDefaultService().getChildComments(buildParams(CommentParams.childCommentParams(userId, parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        activity.loadChildComments(position, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        // After the error toast, showLoadMore restores that row so the load can be
                        // tried again.
                        activity.showLoadMore(position);
                    }
                });
    }

    /** The music's author is not known here; -1 goes as authorId. */
    public void postComment(Integer userId, CommentInfo parent, long musicId, String content) {
        // A null userId returns silently: no request is sent, no toast shows and the dialog is
        // left as it is.
        if (userId == null) {
            return;
        }
        ApiClient.getDefaultService().addComment(buildParams(CommentParams.postParams(userId, ITEM_TYPE_MUSIC, musicId, -1L, parent, content)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // The dialog is dismissed only on success; on failure it stays open and
                        // only a toast appears.
                        activity.dismissPostDialog();
                        activity.addComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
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
                        // Success reloads the first page instead of removing the row locally.
                        activity.reloadFirstPage();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /** The adapter has already flipped the like locally. */
    public void toggleLike(Integer userId, int postId, long commentId, long authorId) {
        // The map returned by commentParams must accept a further entry, because authorId is added
        // to it for the like request.
        Map<String, String> map = CommentParams.commentParams(userId, postId, commentId);
        map.put("authorId", String.valueOf(authorId));
        ApiClient.getDefaultService().zamComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // Both outcomes are ignored. The adapter's local flip stays as it is whatever
                    // the server answers.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
