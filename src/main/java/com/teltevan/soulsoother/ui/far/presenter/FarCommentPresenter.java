/*
 * Sends the comment-page requests for one far item: loading a page of comments, posting a comment,
 * and collecting or liking the item or a comment. Each method replaces the inherited params field
 * with the result of initListeners() and fills it. It then calls one ApiService endpoint, composes
 * the response through BaseModelTransformer.unwrapModels() and handles it in a LoadingObserver
 * bound to the FarContentActivity. Results go back through activity methods or toasts. Because
 * params is a single shared field, every method rebuilds it before use instead of reusing the
 * previous request's entries.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.FarContentActivity;

import java.util.List;

public class FarCommentPresenter extends BaseModel2{

    /**
     * Serves as the Context for the base class and every observer, and as the receiver of loaded
     * comments and error notices.
     */
    private FarContentActivity activity;
    /**
     * Fetched once in the constructor and read on every loadComments and addComment call for login
     * state and the current user id.
     */
    private UserSession userSession;

    public FarCommentPresenter(FarContentActivity activity){
        super(activity);
        this.activity = activity;
        this.userSession = UserSession.getInstance(activity);
    }

    /**
     * 拉取评论列表
     * @param farId 评论所属的id
     * @param page 页码
     */
    public void loadComments(int farId, int page, int pageSize, boolean showProgress){
        // Rebuilt first so keys from an earlier request, such as parentId or commentId, are not
        // sent with this one.
        params = initListeners();
        // The userId key is added only for a logged-in session, so a visitor who is not logged in
        // still gets the comment list without it.
        if (userSession.isLoggedIn()){
            params.put("userId", userSession.getUserId());
        }
        params.put("farId", farId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The compose step gives the observer a List<CommentInfo>, and showProgress is passed to
        // LoadingObserver unchanged.
        ApiService.getApi().getFarCommentList(params).compose(BaseModelTransformer.<List<CommentInfo>>unwrapModels()).subscribe(new LoadingObserver<List<CommentInfo>>(activity, showProgress) {
            @Override
            protected void handleData(List<CommentInfo> data) {
                activity.showComments(data);
            }

            @Override
            protected void showError(String msg) {
                ToastUtil.showToast(activity, msg);
                // A failure produces both a toast with the server message and a showCommentError
                // call on the activity.
                activity.showCommentError();
            }
        });
    }

    /**
     * 发布评论
     * @param farId 评论所属的id
     * @param replyUserId 回复的用户id
     * @param parentId 父评论id
     * @param content 评论内容
     */
    public void addComment(int farId, int replyUserId, Integer parentId, String content){
        params = initListeners();
        // The id comes from the session with no login check here, so callers must only post when a
        // user is logged in.
        params.put("userId", userSession.getUserId());
        params.put("farId", farId);
        params.put("replyUserId", replyUserId);
        // When parentId is null the key is left out of the request entirely rather than sent as an
        // empty value.
        if (parentId!=null){
            params.put("parentId", parentId);
        }
        params.put("content", content);
        // Unlike the other requests, this observer is built with a string resource instead of a
        // boolean flag.
        ApiService.getApi().addFarComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels()).subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
            @Override
            protected void handleData(CommentInfo data) {
                ToastUtil.showToast(activity, "评论成功");
                // The comment dialog is closed first, then the new comment returned by the server is
                // passed back for display.
                activity.dismissPostCommentDialog();
                activity.onCommentAdded(data);
            }

            @Override
            protected void showError(String msg) {
                // Only a toast is shown on failure; this method does not dismiss the post dialog.
                ToastUtil.showToast(activity, msg);
            }
        });
    }

    /**
     * The user id is supplied by the caller here, not read from userSession.
     */
    public void collectFar(int userId, int farId){
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);
        ApiService.getApi().addFarCollect(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
            @Override
            protected void handleData(String data) {
                onSuccess(data);
            }

            protected void onSuccess(String data) {
                // The string returned by the server is shown directly as the toast text.
                ToastUtil.showToast(activity, data);
            }

            @Override
            protected void showError(String msg) {

            }
        });
    }

    /**
     * Sends userId and farId to addFarZam; the returned string reaches onSuccess, which does
     * nothing with it.
     */
    public void zamFar(int userId, int farId){
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);
        ApiService.getApi().addFarZam(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
            @Override
            protected void handleData(String data) {
                onSuccess(data);
            }

            protected void onSuccess(String data) {

            }

            @Override
            protected void showError(String msg) {

            }
        });
    }

    /**
     * Likes the comment: sends userId and commentId to the addFarCommentZam endpoint.
     */
    public void zamComment(int userId, int commentId){
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        // The server reply is passed to onSuccess, which leaves the UI unchanged.
        ApiService.getApi().addFarCommentZam(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
            @Override
            protected void handleData(String data) {
                onSuccess(data);
            }

            protected void onSuccess(String data) {

            }

            @Override
            protected void showError(String msg) {

            }
        });
    }
}
