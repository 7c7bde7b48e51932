/*
 * Sends the letter-detail screen's requests: a page of comments, a new comment or reply,
 * collecting and liking the letter, and liking a comment. Each method refills the shared params
 * field from createParams, puts its keys, and calls the matching ApiService endpoint. It then
 * unwraps the response through BaseModelTransformer and subscribes a LoadingObserver bound to the
 * LetterContentActivity. Results go back to that activity (showComments, showLoadError,
 * dismissPostCommentDialog, addComment) or appear as toasts.
 */
package com.teltevan.soulsoother.ui.letter.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.letter.LetterContentActivity;

import java.util.List;

public class CommentPresenter extends BaseModel2 {

    private LetterContentActivity activity;
    private UserSession userManager;

    public CommentPresenter(LetterContentActivity activity){
        super(activity);
        this.activity = activity;
        userManager = UserSession.getInstance(activity);
    }

    /**
     * userId is sent only when the session is logged in. letterId, page and pageSize are always
     * sent, and reSend is passed unchanged to the LoadingObserver.
     */
    public void loadComments(int letterId, int page, int pageSize, boolean reSend){
        // params is a field inherited from BaseModel2 and shared by every method here. Each method
        // reassigns it from createParams before putting its keys.
        params = createParams();
        if(userManager.isLoggedIn()){
            params.put("userId", userManager.getUserId());
        }
        params.put("letterId", letterId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getLetterCommentList(params)
                .compose(BaseModelTransformer.<List<CommentInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, reSend) {
                    @Override
                    protected void handleData(List<CommentInfo> comments) {
                        activity.showComments(comments);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure the server message is toasted first, then showLoadError lets
                        // the activity show its failed state.
                        ToastUtil.showToast(activity, message);
                        activity.showLoadError();
                    }
                });
    }

    /**
     * userId is taken from the session without a login check, so a caller should only reach this
     * while logged in. replyUserId is always sent.
     */
    public void postComment(int letterId, int replyUserId, Integer parentId, final String content){
        params = createParams();
        params.put("userId", userManager.getUserId());
        params.put("letterId", letterId);
        params.put("replyUserId", replyUserId);
        // The parentId key is left out entirely when parentId is null, rather than sent as null.
        if(parentId != null){
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addLetterComment(params)
                .compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo comment) {
                        // On success the dialog is closed first, then the comment object returned
                        // by the server is handed to addComment.
                        ToastUtil.showToast(activity, "评论成功");
                        activity.dismissPostCommentDialog();
                        activity.addComment(comment);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }

    /**
     * Posts userId and letterId to the addLetterCollect endpoint. On success the server's reply string
     * is shown as a toast.
     */
    public void collectLetter(int userId, int letterId){
        params = createParams();
        params.put("userId", userId);
        params.put("letterId", letterId);

        // unwrapModels has no type witness here; the String observer passed to subscribe fixes its
        // type.
        ApiService.getInstance().addLetterCollect(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {

                    }

                    protected void handleResult(String info){
                        ToastUtil.showToast(activity, info);
                    }
                });
    }

    /**
     * Same request shape as collectLetter, sent to addLetterZam.
     */
    public void zamLetter(int userId, int letterId){
        params = createParams();
        params.put("userId", userId);
        params.put("letterId", letterId);

        ApiService.getInstance().addLetterZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {

                    }

                    protected void handleResult(String info){

                    }
                });
    }

    /**
     * Likes the comment by commentId, with the caller-supplied userId sent alongside.
     */
    public void zamComment(int userId, int commentId){
        params = createParams();
        params.put("userId", userId);
        params.put("commentId", commentId);

        ApiService.getInstance().addLetterCommentZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String result) {
                        handleResult(result);
                    }

                    @Override
                    protected void showError(String message) {

                    }

                    protected void handleResult(String info){

                    }
                });
    }
}
