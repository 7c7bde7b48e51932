/*
 * Sends the network requests behind the article detail screen: loading the article and pages of
 * its comments, posting a comment, liking a comment or the article, collecting the article and
 * following a user. Each method resets the inherited params field to the map initListeners returns
 * and adds its own fields. It then sends the map through ApiService, unwraps the response with
 * BaseModelTransformer and handles it in a LoadingObserver tied to the activity. Results and
 * errors go back to the screen through the activity's display methods and toasts.
 */
package com.teltevan.soulsoother.ui.article.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.article.ArticleActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;

import java.util.List;

public class ArticleDetailPresenter extends BaseModel2 {
    /**
     * Read at call time for the login state and the current user's id.
     */
    private UserSession userSession;
    private ArticleActivity activity;

    public ArticleDetailPresenter(ArticleActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * ArticleActivity,call
     * load article detail
     *
     * @param articleId 文章id
     */
    public void loadArticle(int articleId) {
        // userId is added only when a user is logged in. Otherwise the request carries just the
        // article id.
        params = initListeners();
        params.put("articleId", articleId);
        if (userSession.isLoggedIn()) {
            params.put("userId", userSession.getUserId());
        }

        ApiService.getApi()
                .getArticleDetails(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<ArticleInfo>(activity,false) {
                    @Override
                    protected void handleData(ArticleInfo articleInfo) {
                        activity.showArticle(articleInfo);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure the server's message is toasted and the activity is switched
                        // to its error display.
                        ToastUtil.showToast(activity,message);
                        activity.showError();
                    }
                });
    }


    /**
     * 提交评论
     * @param articleId 文章id
     * @param replyUserId 评论用户id
     * @param parentId 父评论Id
     * @param content 内容
     */
    public void postComment(int articleId, int replyUserId, Integer parentId, String content) {
        // The session's user id is sent without a login check, so a logged-in user is expected
        // here.
        params = initListeners();
        params.put("userId", userSession.getUserId());
        params.put("articleId", articleId);
        params.put("replyUserId",replyUserId);
        // A null parentId leaves the key out of the request entirely rather than sending a null
        // value.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content",content);

        ApiService.getApi()
                .addArticleComment(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(this.activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo commentInfo) {
                        // The returned CommentInfo is passed to the activity, and then the comment
                        // dialog is dismissed.
                        ToastUtil.showToast(activity,"评论成功");
                        activity.addComment(commentInfo);
                        activity.dismissPostCommentDialog();
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity,message);
                    }
                });

    }


    /**
     * 加载评论
     * @param articleId 文章id
     * @param page 评论页数
     * @param pageSize 评论大小
     * @param showprogress 是否显示进度条
     */
    public void  loadComments(int articleId,int page,int pageSize,boolean showprogress){
        // Like loadArticle, userId is included only for a logged-in user. page, pageSize and the
        // progress flag are passed through unchanged.
        params = initListeners();
        if(userSession.isLoggedIn()){
            params.put("userId",userSession.getUserId());
        }
        params.put("articleId",articleId);
        params.put("page",page);
        params.put("pageSize",pageSize);
        ApiService.getApi()
                .getArticleCommentList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<CommentInfo>>(activity, showprogress) {
                    @Override
                    protected void handleData(List<CommentInfo> commentInfos) {
                        activity.showComments(commentInfos);
                    }

                    @Override
                    protected void showError(String message) {
                        // Errors show a fixed failure toast instead of the server message, then
                        // call the activity's comment-error handler.
                        ToastUtil.showToast(activity,"加载评论失败！");
                        activity.showCommentLoadError();
                    }
                });
    }

    /**
     * 用户喜欢评论
     * @param userId 用户id
     * @param commentId 评论id
     */
    public void likeComment(int userId, int commentId) {
        // userId comes from the caller here, not from the session as in postComment and
        // followUser.
        params = initListeners();
        params.put("userId",userId);
        params.put("commentId",commentId);

        ApiService.getApi()
                .addArticleCommentZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity,false) {
                    @Override
                    protected void handleData(String s) {
                        onSuccess(s);
                    }

                    protected void onSuccess(String message){

                    }

                    @Override
                    protected void showError(String message) {

                    }
                });
    }


    /**
     * 喜欢文章
     * @param userId 用户id
     * @param articleId 文章id
     */
    public void likeArticle(int userId, int articleId) {
        params = initListeners();
        params.put("userId",userId);
        params.put("articleId",articleId);
        ApiService.getApi()
                .addArticleZam(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity,false) {
                    @Override
                    protected void handleData(String s) {
                        onSuccess(s);
                    }

                    protected void onSuccess(String message) {
                        // On success the string returned by the server is shown as a toast.
                        ToastUtil.showToast(activity,message);
                    }

                    @Override
                    protected void showError(String message) {

                    }
                });

    }

    public void collectArticle(int userId, int articleId) {
        // Carries the same fields as likeArticle, a user id from the caller plus the article id,
        // and is sent to the collect endpoint.
        params = initListeners();
        params.put("userId", userId);
        params.put("articleId", articleId);

        ApiService.getApi()
                .addArticleCollect(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String s) {
                        onSuccess(s);
                    }

                    protected void onSuccess(String message) {

                    }

                    @Override
                    protected void showError(String message) {

                    }
                });
    }

    /**
     * 关注作者
     * @param followUserId 被关注的用户id
     */
    public void followUser(int followUserId) {
        params = initListeners();
        // The follower is always the session user, and followUserId is the user being followed.
        params.put("userId",userSession.getUserId());
        params.put("followUserId",followUserId);
        ApiService.getApi()
                .addFollow(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver(activity,false) {
                    @Override
                    protected void handleData(Object o) {
                        onSuccess((String)o);
                    }

                    protected void onSuccess(String message) {
                    }

                    @Override
                    protected void showError(String message) {

                    }
                });
    }
}
