/*
 * Three requests for HistoryMessageActivity built on BaseModel2's params map. Each call resets
 * params with initListeners, puts its own keys, sends them through ApiService, and unwraps the
 * reply with BaseModelTransformer before a LoadingObserver handles it. loadMessages chooses
 * between showing and appending a page, and the two reply methods call onReplySuccess on the
 * screen. Every error message is shown as a toast.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.AppFarComment;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.CommentMsgInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.HistoryMessageActivity;

/**
 * Presenter for HistoryMessageActivity: one page of the comments and replies the user received on
 * far posts and anas (getHistoryMessage), and replies to them (addFarComment, addAnaComment).
 */
public class HistoryMessagePresenter extends BaseModel2 {

    private HistoryMessageActivity activity;

    public HistoryMessagePresenter(HistoryMessageActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Page 1 replaces the list, later pages are added to it; the count is the page's number of
     * messages of both kinds, which the screen compares with pageSize.
     */
    public void loadMessages(int userId, final int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi().getHistoryMessage(params).compose(BaseModelTransformer.<CommentMsgInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentMsgInfo>(activity, false) {
                    @Override
                    protected void handleData(CommentMsgInfo data) {
                        // Both lists are counted: a page with 4 far comments and 6 ana comments
                        // gives a count of 10, so on page 2 appendComments(10, data) runs.
                        int count = data.getAppFarCommentList().size() + data.getAnaCommentList().size();
                        // page is final so the observer reads this call's value; only page 1
                        // counts as a fresh list, so any other value, including 0, is appended.
                        if (page == 1) {
                            activity.showComments(count, data);
                        } else {
                            activity.appendComments(count, data);
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        // A failed first page only shows the toast; from page 2 on, the screen is
                        // also told through onLoadMoreFailed that loading more failed.
                        if (page > 1) {
                            activity.onLoadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Sends the reply the screen built: its far post, the user replied to and the comment it
     * answers.
     */
    public void replyFarComment(AppFarComment comment) {
        // All five values come from the comment object the screen filled in, not from separate
        // parameters as in replyAnaComment.
        params = initListeners();
        params.put("userId", comment.getUserId());
        params.put("farId", comment.getFarId());
        params.put("replyUserId", comment.getReplyUserId());
        params.put("parentId", comment.getParentId());
        params.put("content", comment.getContent());
        ApiService.getApi().addFarComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        // The created CommentInfo is not used; the screen only learns that the
                        // reply went through.
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void replyAnaComment(int userId, int anaId, int commentId, int replyUserId, String content) {
        params = initListeners();
        params.put("userId", userId);
        params.put("anaId", anaId);
        // The answered comment's id is sent under parentId, the same key replyFarComment uses for
        // the comment it answers.
        params.put("parentId", commentId);
        params.put("replyUserId", replyUserId);
        params.put("content", content);
        ApiService.getApi().addAnaComment(params).compose(BaseModelTransformer.<AnaComment>unwrapModels())
                .subscribe(new LoadingObserver<AnaComment>(activity, R.string.cv) {
                    @Override
                    protected void handleData(AnaComment data) {
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
