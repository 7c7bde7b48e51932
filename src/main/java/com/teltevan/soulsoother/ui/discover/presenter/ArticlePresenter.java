/*
 * Drives an article screen's network work: loading the body, raising read and share counts, liking
 * the article, and paging, posting, deleting and liking its comments under itemType 2. Each
 * request is a string map, built here or by CommentParams, that buildParams serializes and
 * encodes. The request then goes through SchedulerProvider.applySchedulers before it is
 * subscribed. Results return to ArticleActivity through its callbacks. Calls whose outcome the
 * screen does not wait for go through send, which ignores both success and failure.
 */
package com.teltevan.soulsoother.ui.discover.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.discover.ArticleActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * One article's page: its body, read count, like and share count, and its comments (itemType 2)
 * with replies, posting, deleting and liking comments.
 */
public class ArticlePresenter {
    /** Comments and messages use itemType 2 for articles. */
    private static final int ITEM_TYPE_ARTICLE = 2;
    /**
     * Every callback reports to this screen, and it is also the context given to each ApiObserver,
     * whose inherited context the toasts use.
     */
    private final ArticleActivity activity;

    public ArticlePresenter(ArticleActivity activity) {
        this.activity = activity;
    }

    /**
     * Every request body passes through here, first to JSON and then through UrlEncoder.encode, so
     * a change to the request format changes all of this presenter's calls at once.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Used for the counter and like calls: both callbacks are empty, so a failed request leaves
     * nothing on screen and a locally flipped like is never undone.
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

    public void loadArticle(long articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(articleId));
        ApiClient.getDefaultService().getArticleContent(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String content) {
                        // A null body is replaced by an empty string, so the screen always
                        // receives text.
                        activity.showArticleContent(content == null ? "" : content);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the screen still moves to its content view, only without the
                        // article body.
                        activity.showContentView();
                    }
                });
    }

    /**
     * Only the article id is sent; a read is not tied to a user.
     */
    public void addReadCount(long articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(articleId));
        send(ApiClient.getDefaultService().addArticleReadCount(buildParams(map)));
    }

    /** The screen has already flipped the like locally. */
    public void zamArticle(Integer userId, long articleId, long authorId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("articleId", String.valueOf(articleId));
        map.put("authorId", String.valueOf(authorId));
        // Because this goes through send, the server's answer is dropped and the screen keeps its
        // local state either way.
        send(ApiClient.getDefaultService().zamArticle(buildParams(map)));
    }

    public void addShareCount(Integer userId, long articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("articleId", String.valueOf(articleId));
        send(ApiClient.getDefaultService().addArticleShareCount(buildParams(map)));
    }

    /**
     * hotCommentIds (null on the first page) are left out of later pages, as the first page
     * already shows them.
     */
    public void loadComments(Integer userId, long articleId, int page, int pageSize, List<Long> hotCommentIds) {
        // CommentParams adds hotCommentIds only when the list is non-empty, joining them with
        // commas, so ids 11 and 42 go as "11,42". The screen receives the whole PageModel.
        ApiClient.getDefaultService().getCommentList(buildParams(CommentParams.commentListParams(userId, ITEM_TYPE_ARTICLE, articleId, page, pageSize, hotCommentIds)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<CommentInfo>>>(activity) {
                    @Override
                    protected void onSuccess(PageModel<List<CommentInfo>> data) {
                        activity.onCommentsLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is not passed on; the screen decides how to show a failed
                        // page.
                        activity.onCommentsLoadFailed();
                    }
                });
    }

    /** Replies of a parent after the loadEndIndex already shown. */
    public void loadChildComments(int groupPosition, Integer userId, long parentCommentId, int loadEndIndex,
                                  int currCommentIndex, int page, int pageSize, int offset) {
        // groupPosition is never sent. It only comes back in the callback with parentCommentId, so
        // the screen knows which parent row to extend.
        ApiClient.getDefaultService().getChildComments(buildParams(CommentParams.childCommentParams(userId, parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentDataInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentDataInfo data) {
                        activity.onChildCommentsLoaded(groupPosition, parentCommentId, data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error is shown as a toast, and the group's load-more control is
                        // restored so the user can try again.
                        ToastUtil.show(context, error);
                        activity.showLoadMore(groupPosition);
                    }
                });
    }

    public void postComment(Integer userId, CommentInfo parent, ArticleInfo articleInfo, String content) {
        // A signed-out user, whose id is null, posts nothing and gets no message.
        if (userId == null) {
            return;
        }
        // authorId is the article's own user id. Whether parent is null decides between a
        // top-level comment and a reply inside CommentParams.postParams.
        ApiClient.getDefaultService().addComment(buildParams(CommentParams.postParams(userId, ITEM_TYPE_ARTICLE,
                articleInfo.getArticleId(), articleInfo.getUserId(), parent, content)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CommentInfo>(activity) {
                    @Override
                    protected void onSuccess(CommentInfo comment) {
                        // The dialog closes only on success, and the server's returned comment is
                        // inserted rather than the typed text.
                        activity.dismissCommentDialog();
                        activity.insertComment(comment);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure only a toast appears; the dialog is not dismissed.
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
                        // After a delete the screen reloads its comments; no single row is removed
                        // here.
                        activity.reloadComments();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /** The adapter has already flipped the like locally. */
    public void zamComment(Integer userId, int postId, long commentId, long authorId) {
        // commentParams returns a new map, so adding authorId does not affect any other call.
        Map<String, String> map = CommentParams.commentParams(userId, postId, commentId);
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamComment(buildParams(map)));
    }
}
