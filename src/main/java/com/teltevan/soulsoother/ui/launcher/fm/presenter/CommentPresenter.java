/*
 * Sends every comment request for one sentence page and routes each answer back to
 * OccasionalSentenceCommentFm. Each public method builds a map of string values and passes it
 * through buildParams into the one encoded string the service call takes. The fragment's host
 * context is given to every ApiObserver. Reads work for guests, because userId is simply left out
 * of the map. Posting, deleting and liking return at once when userId is null, and in that case
 * the page gets no callback. On success each write tells the page what to redraw: a new comment is
 * added, or the list is refreshed after a delete.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceCommentFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of one sentence (itemType 1): pages of top-level comments with their first replies,
 * further replies, posting, deleting and liking.
 */
public class CommentPresenter {
    /** Comments and messages use itemType 1 for sentences. */
    private static final int ITEM_TYPE_SENTENCE = 1;
    /**
     * Every callback of this presenter goes back to this fragment, and its host context is what
     * each observer is built with.
     */
    private final OccasionalSentenceCommentFm fragment;

    public CommentPresenter(OccasionalSentenceCommentFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Turns the map into JSON and URL-encodes it, so all parameters travel as one string with
     * string values only.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * hotCommentIds (null on the first page) are left out of later pages, as the first page
     * already shows them.
     */
    public void loadComments(Integer userId, long sentenceId, int page, int pageSize, List<Long> hotCommentIds) {
        Map<String, String> map = new HashMap<>();
        // A guest sends no userId key at all, not an empty value.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("itemType", String.valueOf(ITEM_TYPE_SENTENCE));
        map.put("postId", String.valueOf(sentenceId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The hot ids are joined with commas and no spaces, so [3, 8, 15] becomes "3,8,15". A null
        // or empty list leaves the key out entirely.
        if (hotCommentIds != null && !hotCommentIds.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Long id : hotCommentIds) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            map.put("hotCommentIds", ids.toString());
        }
        ApiClient.getDefaultService().getCommentList(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        // The whole PageModel goes to the page, so it can read the list and the
                        // paging data together. A failure calls onLoadFailed without the message.
                        fragment.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.onLoadFailed();
                    }
                });
    }

    /**
     * Replies of a parent after the loadEndIndex already shown.
     */
    public void loadChildComments(int groupPosition, Integer userId, long parentCommentId, int loadEndIndex,
                                  int currCommentIndex, int page, int pageSize, int offset) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        // The paging values are passed through exactly as given; this method neither checks nor
        // adjusts them.
        map.put("parentCommentId", String.valueOf(parentCommentId));
        map.put("loadEndIndex", String.valueOf(loadEndIndex));
        map.put("currCommentIndex", String.valueOf(currCommentIndex));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("offset", String.valueOf(offset));
        ApiClient.getDefaultService().getChildComments(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        // groupPosition and parentCommentId are captured by the observer, so the
                        // replies are handed back together with the group and parent that asked
                        // for them.
                        fragment.onChildCommentsLoaded(groupPosition, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The failure path toasts the message and hides the load-more progress of
                        // that group, so the spinner does not stay on.
                        ToastUtil.show(context, error);
                        fragment.hideLoadMoreProgress(groupPosition);
                    }
                });
    }

    /**
     * parent is null for a top-level comment; a reply names the top-level comment it belongs to
     * and the comment it answers.
     */
    public void postComment(Integer userId, CommentInfo parent, SentenceInfo sentenceInfo, String content) {
        // A guest posts nothing, and the page is never told; no request and no callback happen.
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("itemType", String.valueOf(ITEM_TYPE_SENTENCE));
        map.put("postId", String.valueOf(sentenceInfo.getSentenceId()));
        // authorId is the author of the sentence, taken from sentenceInfo, not the user who is
        // posting.
        map.put("authorId", String.valueOf(sentenceInfo.getUserId()));
        map.put("content", content);
        if (parent != null) {
            // A reply is always filed under a top-level comment. Answering reply 42, whose parent
            // is 7, sends parentCommentId 7 and replyCommentId 42. Answering top-level comment 7,
            // whose parentCommentId is 0, sends 7 for both.
            long parentCommentId = parent.getParentCommentId() > 0 ? parent.getParentCommentId() : parent.getCommentId();
            map.put("parentCommentId", String.valueOf(parentCommentId));
            map.put("replyCommentId", String.valueOf(parent.getCommentId()));
            // replayUserId is the author of the comment being answered.
            map.put("replayUserId", String.valueOf(parent.getUserId()));
        }
        ApiClient.getDefaultService().addComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // The dialog is closed before the returned comment is inserted. On failure
                        // only a toast appears, so the dialog and its text stay open.
                        fragment.dismissPostDialog();
                        fragment.addComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /**
     * Removes one comment; a null userId returns before any request is made.
     */
    public void deleteComment(Integer userId, int postId, long commentId) {
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("postId", String.valueOf(postId));
        map.put("commentId", String.valueOf(commentId));
        ApiClient.getDefaultService().deleteComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        // After a delete the page reloads its comments through refreshComments
                        // rather than removing a single row.
                        fragment.refreshComments();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /**
     * Sends a like for one comment, with authorId naming that comment's author. A null userId
     * returns before any request is made.
     */
    public void zamComment(Integer userId, int postId, long commentId, long authorId) {
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("postId", String.valueOf(postId));
        map.put("commentId", String.valueOf(commentId));
        map.put("authorId", String.valueOf(authorId));
        ApiClient.getDefaultService().zamComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
