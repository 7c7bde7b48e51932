/*
 * Sends the requests for a special item's comment screen and passes the results to
 * SpecialItemContentActivity. Each method reassigns the inherited params field from initListeners
 * and adds its keys. It then subscribes a LoadingObserver to the ApiService call after
 * BaseModelTransformer.unwrapModels, and handleData and showError decide whether the activity, a
 * toast or nothing hears the outcome. Loading adds the session user only when logged in, posting
 * always adds it, and liking and deleting take the user id from the caller.
 */
package com.teltevan.soulsoother.ui.special.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.special.SpecialItemContentActivity;

import java.util.List;

/**
 * Requests for a special item's comments: pages of them, posting, liking and deleting one.
 * Results go back to SpecialItemContentActivity.
 */
public class SpecialCommentPresenter extends BaseModel2 {
    /**
     * Fetched in the constructor; isLoggedIn and getUserId are read each time a request is built.
     */
    private UserSession userSession;
    private SpecialItemContentActivity activity;

    public SpecialCommentPresenter(SpecialItemContentActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    public void loadComments(int specialItemId, int pageNum, int pageSize, boolean showProgress) {
        params = initListeners();
        // Guests send no userId key; logged-in users send theirs with the page request.
        if (userSession.isLoggedIn()) {
            params.put("userId", userSession.getUserId());
        }
        params.put("specialItemId", specialItemId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // showProgress goes straight into the LoadingObserver's boolean argument, whereas the
        // other calls here pass false or a string resource.
        ApiService.getInstance()
                .getSpecialItemCommentList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, showProgress) {
                    @Override
                    protected void handleData(List<CommentInfo> comments) {
                        // Each returned page is handed to appendComments; on failure only
                        // showLoadError runs and the error text is dropped.
                        activity.appendComments(comments);
                    }

                    @Override
                    protected void showError(String message) {
                        activity.showLoadError();
                    }
                });
    }

    public void sendComment(int specialItemId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", userSession.getUserId());
        params.put("specialItemId", specialItemId);
        params.put("replyUserId", replyUserId);
        // A null parentId omits the key instead of sending null.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);
        ApiService.getInstance()
                .addSpecialItemComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo commentInfo) {
                        // The comment is added before the dialog closes; on failure only a toast
                        // appears and the dialog stays open.
                        activity.addComment(commentInfo);
                        activity.dismissPostCommentDialog();
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }

    /**
     * Both hooks are empty, so neither the success nor the failure of a like reaches the screen.
     */
    public void likeComment(Integer userId, int commentId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        ApiService.getInstance()
                .addSpecialItemCommentZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String s) {
                    }

                    @Override
                    protected void showError(String message) {
                    }
                });
    }

    public void deleteComment(Integer userId, int commentId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        ApiService.getInstance()
                .deleteSpecialComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String s) {
                        // The string returned by the server becomes the toast, and the activity's
                        // list is left as it is.
                        ToastUtil.showToast(activity, s);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }
}
