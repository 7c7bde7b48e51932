/*
 * Sends the special screen's requests and passes their results to SpecialContentActivity. Every
 * method reassigns the inherited params field from initListeners and adds its own keys. It then
 * runs the matching ApiService call through BaseModelTransformer.unwrapModels, with a
 * LoadingObserver whose handleData and showError send the outcome to the activity, to a toast, or
 * nowhere. The request receives the map that params holds at that moment, and the next call
 * replaces the field. The user id comes from UserSession, except when liking or deleting, where
 * the caller supplies it.
 */
package com.teltevan.soulsoother.ui.special.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SpecialItem;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.special.SpecialContentActivity;

import java.util.List;

/**
 * Requests for the special screen: its items, its comments, posting, liking and deleting a
 * comment. Results go back to SpecialContentActivity.
 */
public class CommentPresenter extends BaseModel2 {
    /**
     * Looked up once in the constructor and read at each request, so login state is checked when a
     * request is built, not when the presenter is created.
     */
    private UserSession userSession;
    private SpecialContentActivity activity;

    public CommentPresenter(SpecialContentActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /** Loads the special's items for the header; the comments come page by page through loadComments. */
    public void loadFirstPage(int specialId) {
        params = initListeners();
        params.put("specialId", specialId);
        ApiService.getInstance()
                .getSpecialItemList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<SpecialItem>>(activity, false) {
                    @Override
                    protected void handleData(List<SpecialItem> items) {
                        // Errors here become a toast, while errors on comment pages go to the
                        // activity's own showCommentError.
                        activity.showItems(items);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }

    public void loadComments(int specialId, int pageNum, int pageSize, boolean showProgress) {
        params = initListeners();
        // A guest's request carries no userId key at all; a logged-in user's request carries their
        // id.
        if (userSession.isLoggedIn()) {
            params.put("userId", userSession.getUserId());
        }
        params.put("specialId", specialId);
        // The paging keys are pageNum and pageSize here, whereas the topic presenter sends page.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // showProgress is passed straight into the LoadingObserver's boolean argument.
        ApiService.getInstance()
                .getSpecialCommentList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, showProgress) {
                    @Override
                    protected void handleData(List<CommentInfo> comments) {
                        activity.showComments(comments);
                    }

                    @Override
                    protected void showError(String message) {
                        activity.showCommentError();
                    }
                });
    }

    public void sendComment(int specialId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        // Unlike loadComments, this puts the session user id without checking isLoggedIn.
        params.put("userId", userSession.getUserId());
        params.put("specialId", specialId);
        params.put("replyUserId", replyUserId);
        // A null parentId leaves the key out instead of sending null.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);
        ApiService.getInstance()
                .addSpecialComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo commentInfo) {
                        // The new comment is added to the screen before the posting dialog closes;
                        // if the request fails, showError only shows a toast and the dialog stays
                        // open.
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
     * Both observer hooks are empty, so neither the success nor the failure of a like reaches the
     * screen.
     */
    public void likeComment(Integer userId, int commentId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        ApiService.getInstance()
                .addSpecialCommentZam(params)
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

    public void removeComment(Integer userId, int commentId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        ApiService.getInstance()
                .deleteSpecialComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String s) {
                        // On success the string returned by the server becomes the toast text; the
                        // activity's comment list is not changed here.
                        ToastUtil.showToast(activity, s);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }
}
