/*
 * Sends the topic screen's requests and hands the results to TopicContentActivity: the topic
 * itself, pages of comments, posting and liking a comment, and counting a view. Each method
 * reassigns the inherited params field from initListeners, adds its keys, and subscribes a
 * LoadingObserver to an ApiService.getApi() call passed through BaseModelTransformer.unwrapModels.
 * The observer's handleData and showError decide whether the activity, a toast or nothing learns
 * the outcome; liking and view counting ignore both.
 */
package com.teltevan.soulsoother.ui.topic.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.topic.TopicContentActivity;

import java.util.List;

/**
 * Requests for the topic screen: the topic, its comments, posting and liking a comment, and
 * counting a view. Results go back to TopicContentActivity.
 */
public class TopicContentPresenter extends BaseModel2 {
    /**
     * Obtained once; isLoggedIn and getUserId are read each time a request is built.
     */
    private UserSession userSession;
    private TopicContentActivity activity;

    public TopicContentPresenter(TopicContentActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    public void loadTopic(int topicId) {
        params = initListeners();
        params.put("topicId", topicId);
        ApiService.getApi()
                .getTopicById(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<TopicInfo>(activity, false) {
                    @Override
                    protected void handleData(TopicInfo topicInfo) {
                        activity.showTopic(topicInfo);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure the message is shown as a toast, then showError runs without
                        // it.
                        ToastUtil.showToast(activity, message);
                        activity.showError();
                    }
                });
    }

    public void loadComments(int topicId, int page, int pageSize, boolean showProgress) {
        params = initListeners();
        // Guests send no userId key; a logged-in user's id goes with the comment page request.
        if (userSession.isLoggedIn()) {
            params.put("userId", userSession.getUserId());
        }
        params.put("topicId", topicId);
        // The paging keys here are page and pageSize, unlike the pageNum key that the special
        // presenters send.
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi()
                .getTopicCommentList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, showProgress) {
                    @Override
                    protected void handleData(List<CommentInfo> comments) {
                        activity.showComments(comments);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure only showCommentsError runs, and the message is not shown.
                        activity.showCommentsError();
                    }
                });
    }

    public void postComment(int topicId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        // Unlike loadComments, this puts the session user id without checking isLoggedIn.
        params.put("userId", userSession.getUserId());
        params.put("topicId", topicId);
        params.put("replyUserId", replyUserId);
        // A null parentId leaves the key out instead of sending null.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);
        ApiService.getApi()
                .addTopicComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo commentInfo) {
                        // The comment is added before the dialog is dismissed; if posting fails,
                        // only a toast shows and the dialog stays open.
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
     * Both hooks are empty, so the success or failure of a like never reaches the screen.
     */
    public void likeComment(Integer userId, int commentId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("commentId", commentId);
        ApiService.getApi()
                .addTopicCommentZam(params)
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

    /** Counts one view of the topic. */
    public void addLookCount(int topicId) {
        // Both hooks are empty, so the screen never learns whether the count was recorded; each
        // call sends a separate request.
        params = initListeners();
        params.put("topicId", topicId);
        ApiService.getApi()
                .updateTopicLookNum(params)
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
}
