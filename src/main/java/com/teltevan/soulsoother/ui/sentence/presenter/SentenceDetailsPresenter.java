package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SentenceDetailsInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One sentence's page: the sentence by id, its album/topic/labels/catalogs, like and collect,
 * its comments (itemType 1) with replies, posting, deleting and liking comments, and the browse
 * record.
 */
public class SentenceDetailsPresenter {
    /** Comments and messages use itemType 1 for sentences. */
    private static final int ITEM_TYPE_SENTENCE = 1;
    /**
     * The sentence screen; it receives every result and is the context given to each ApiObserver.
     */
    private final SentenceDetailsActivity activity;

    public SentenceDetailsPresenter(SentenceDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Serialises the map to JSON and URL-encodes it, because every service method here takes that
     * single string.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * userId is sent only when present, so a signed-out viewer's request is {"sentenceId":"..."}
     * alone.
     */
    public void loadSentence(long sentenceId, Integer userId) {
        Map<String, String> map = new HashMap<>();
        map.put("sentenceId", String.valueOf(sentenceId));
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        ApiClient.getDefaultService().getSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceInfo sentence) {
                        activity.updateSentence(sentence);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // context is a field inherited from ApiObserver, which here is the
                        // activity.
                        ToastUtil.show(context, error);
                        // Without its sentence the screen cannot show anything, so a failure
                        // closes it after showing the error.
                        activity.finish();
                    }
                });
    }

    /**
     * All three ids are always sent, whatever their values, because this method has no absent
     * case.
     */
    public void loadSentenceDetails(long sentenceId, long albumId, long topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("sentenceId", String.valueOf(sentenceId));
        map.put("albumId", String.valueOf(albumId));
        map.put("topicId", String.valueOf(topicId));
        ApiClient.getDefaultService().getSentenceDetails(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceDetailsInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceDetailsInfo detail) {
                        activity.bindDetails(detail);
                    }

                    // A failure leaves the screen as it was, with no details bound and no error
                    // shown.
                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /** Fire and forget. */
    public void record(long sourceId, int sourceType) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", String.valueOf(sourceId));
        map.put("sourceType", String.valueOf(sourceType));
        // Uses the same browse-record call as the other detail presenters, and both outcomes are
        // ignored.
        ApiClient.getDefaultService().addBrowseRecord(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /** The screen has already flipped the like locally. */
    public void zamSentence(Integer userId, SentenceInfo sentence) {
        Map<String, String> map = new HashMap<>();
        // Unlike loadSentence, userId is sent even when it is null.
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // The author id is the sentence's own user id.
        map.put("authorId", String.valueOf(sentence.getUserId()));
        ApiClient.getDefaultService().zamSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // Neither callback touches the screen, so the screen's like state is never
                    // corrected from the server's reply.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void collect(Integer userId, SentenceInfo sentence, long catalogId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // catalogId selects the catalog the sentence is collected into.
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        activity.onCollectSuccess();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        // After a failed collect, the screen returns to its normal content so the
                        // user can try again.
                        activity.showContentView();
                    }
                });
    }

    /**
     * Only the user and the sentence are sent; un-collecting does not name a catalog.
     */
    public void cancelCollect(Integer userId, long sentenceId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentenceId));
        ApiClient.getDefaultService().cancelCollectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // A separate callback from onCollectSuccess tells the screen that the
                        // sentence is no longer collected.
                        activity.onCollectCancelled();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        activity.showContentView();
                    }
                });
    }

    /**
     * hotCommentIds (null on the first page) are left out of later pages, as the first page
     * already shows them.
     */
    public void loadComments(Integer userId, long sentenceId, int page, int pageSize, List<Long> hotCommentIds) {
        Map<String, String> map = new HashMap<>();
        // A null userId is left out, so a signed-out viewer can still page through comments.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("itemType", String.valueOf(ITEM_TYPE_SENTENCE));
        map.put("postId", String.valueOf(sentenceId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // A null or empty list adds no hotCommentIds key. Otherwise the ids are joined with commas
        // and no spaces, so [5, 9, 14] becomes "5,9,14".
        if (hotCommentIds != null && !hotCommentIds.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Long id : hotCommentIds) {
                // A comma is appended only once something is already in the builder, so no
                // separator leads or trails.
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            map.put("hotCommentIds", ids.toString());
        }
        ApiClient.getDefaultService().getCommentList(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(activity) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        // The whole page model goes to the screen, which decides how to merge it
                        // with comments already shown.
                        activity.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped and the screen only hears that the page
                        // failed.
                        activity.onCommentsLoadFailed();
                    }
                });
    }

    /** Replies of a parent after the loadEndIndex already shown. */
    public void loadChildComments(int parentIndex, Integer userId, long parentCommentId, int loadEndIndex,
                                  int currCommentIndex, int page, int pageSize, int offset) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        // The paging values are sent as given, so loadEndIndex, currCommentIndex, page, pageSize
        // and offset must already be consistent with what the row shows.
        map.put("parentCommentId", String.valueOf(parentCommentId));
        map.put("loadEndIndex", String.valueOf(loadEndIndex));
        map.put("currCommentIndex", String.valueOf(currCommentIndex));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("offset", String.valueOf(offset));
        ApiClient.getDefaultService().getChildComments(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        // parentCommentId is handed back with parentIndex so that the screen can
                        // check that the row still holds the same parent.
                        activity.onChildCommentsLoaded(parentIndex, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        // The row's load-more indicator is shown again so the user can retry.
                        activity.showLoadMoreIndicator(parentIndex);
                    }
                });
    }

    /**
     * parent is null for a top-level comment; a reply names the top-level comment it belongs to
     * and the comment it answers.
     */
    public void postComment(Integer userId, CommentInfo parent, SentenceInfo sentenceInfo, String content) {
        // Without a user, nothing is sent and no error is shown.
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("itemType", String.valueOf(ITEM_TYPE_SENTENCE));
        map.put("postId", String.valueOf(sentenceInfo.getSentenceId()));
        map.put("authorId", String.valueOf(sentenceInfo.getUserId()));
        map.put("content", content);
        if (parent != null) {
            // A reply always hangs under a top-level comment. When the parent is itself a reply
            // (parentCommentId 12, commentId 30), parentCommentId is 12 and replyCommentId is 30.
            // When the parent is top-level (parentCommentId 0, commentId 12), both are 12.
            long parentCommentId = parent.getParentCommentId() > 0 ? parent.getParentCommentId() : parent.getCommentId();
            map.put("parentCommentId", String.valueOf(parentCommentId));
            map.put("replyCommentId", String.valueOf(parent.getCommentId()));
            // The key is spelled replayUserId, and this is the parent comment's user.
            map.put("replayUserId", String.valueOf(parent.getUserId()));
        }
        ApiClient.getDefaultService().addComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // The dialog is closed first, and then the comment the service returned,
                        // with its new id, is inserted.
                        activity.dismissCommentDialog();
                        activity.insertComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the dialog stays open, so the typed text is kept for another
                        // try.
                        ToastUtil.show(context, error);
                    }
                });
    }

    /**
     * postId is an int here, whereas the comment-loading methods send the sentence id as a long.
     */
    public void deleteComment(Integer userId, int postId, long commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("postId", String.valueOf(postId));
        map.put("commentId", String.valueOf(commentId));
        ApiClient.getDefaultService().deleteComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // After a delete, the comment list is reloaded instead of the one row
                        // being removed locally.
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
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("postId", String.valueOf(postId));
        map.put("commentId", String.valueOf(commentId));
        map.put("authorId", String.valueOf(authorId));
        // The authorId argument is sent as given; it is not looked up here.
        ApiClient.getDefaultService().zamComment(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // Both outcomes are ignored, so a failed comment like is not undone on screen.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
