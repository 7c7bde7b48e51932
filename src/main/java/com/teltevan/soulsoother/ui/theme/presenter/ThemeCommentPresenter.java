/*
 * Sends the comment, collect and like requests behind ThemeContentActivity. Each method rebuilds
 * the shared params map from initListeners and fills in its fields. It then calls one ApiService
 * endpoint and unwraps the response through BaseModelTransformer, and a LoadingObserver subclass
 * handles the payload. Comment loading and posting report results and errors back to the activity.
 * Collect shows only the server's message on success, and the two like requests discard both
 * outcomes.
 */
package com.teltevan.soulsoother.ui.theme.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.theme.ThemeContentActivity;

import java.util.List;

public class ThemeCommentPresenter extends BaseModel2 {

    private ThemeContentActivity activity;

    private UserSession userSession;

    public ThemeCommentPresenter(ThemeContentActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * 获取评论列表
     */
    public void loadComments(int themeId, final int page, int pageSize, final boolean showLoading) {
        params = initListeners();
        // Guests can load the comment list: userId is sent only when logged in.
        if(userSession.isLoggedIn()){
            params.put("userId", userSession.getUserId());
        }
        params.put("themeId", themeId);
        params.put("page", page);
        // showComments receives the list alone, without the page number, so the activity has to
        // track which page it asked for.
        params.put("pageSize", pageSize);
        ApiService.getInstance().getThemeCommentList(params)
                .compose(BaseModelTransformer.<List<CommentInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, showLoading) {
                    @Override
                    protected void handleData(List<CommentInfo> data) {
                        activity.showComments(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        // Besides the toast, the activity is told that the load failed.
                        activity.showLoadError();
                    }
                });
    }

    /**
     * 发表评论
     */
    public void postComment(int themeId, int replyUserId, Integer parentId, String content){
        params = initListeners();
        // Unlike loadComments, userId is always put here, with no login check.
        params.put("userId", userSession.getUserId());
        params.put("themeId", themeId);
        params.put("replyUserId", replyUserId);
        // A null parentId leaves the field out altogether, while replyUserId is always sent.
        if(parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);
        ApiService.getInstance().addThemeComment(params)
                .compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "评论成功");
                        // The dialog is dismissed before the returned comment is added, and only
                        // on success, so after an error the dialog stays open.
                        activity.dismissPostCommentDialog();
                        activity.addComment(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    /**
     * 收藏
     */
    public void collectTheme(int userId, int themeId) {
        params = initListeners();
        // userId comes from the caller here, not from the session.
        params.put("userId", userId);
        params.put("themeId", themeId);
        ApiService.getInstance().addThemeCollect(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(String data){
                        ToastUtil.showToast(activity, data);
                    }

                    // Collect failures are swallowed: there is no toast and no callback to the
                    // activity.
                    @Override
                    protected void showError(String msg) {
                    }
                });
    }

    /**
     * 点赞主题 (addThemeZam)
     */
    public void zamTheme(int userId, int themeId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("themeId", themeId);
        // The like result is ignored on success and on error, so nothing in the activity is
        // updated from the response.
        ApiService.getInstance().addThemeZam(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(String data){

                    }

                    @Override
                    protected void showError(String msg) {
                    }
                });
    }

    /**
     * 评论点赞 (addThemeCommentZam, a toggle)
     */
    public void zamComment(int userId, int commentId){
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        // Same silent handling as zamTheme, with commentId instead of themeId as the target.
        ApiService.getInstance().addThemeCommentZam(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(String data){
                    }

                    @Override
                    protected void showError(String msg) {
                    }
                });
    }

}
