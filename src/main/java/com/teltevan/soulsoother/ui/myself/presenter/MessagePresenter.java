/*
 * Drives a MessageActivity: loads the user's message page, marks messages read, and posts replies
 * to six kinds of content. Each method reassigns the params map inherited from BaseModel2 from
 * initListeners, fills it with the session's userId and its own keys, and sends it through
 * ApiService with the response unwrapped by BaseModelTransformer.unwrapModels. The six reply
 * methods differ only in the id key and endpoint. They share one flow: an optional parentId, a
 * LoadingObserver built with R.string.cv, a fixed toast plus onReplySuccess on success, and an
 * error toast alone on failure.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.MessageActivity;

import java.util.List;

public class MessagePresenter extends BaseModel2 {

    /**
     * Package-private rather than private, unlike the fields of the other presenters, so classes
     * in the same package can reach the activity and session directly.
     */
    MessageActivity activity;
    UserSession session;

    public MessagePresenter(MessageActivity activity) {
        super(activity);
        this.activity = activity;
        session = UserSession.getInstance(activity);
    }

    /**
     * needLoading is passed straight to LoadingObserver's boolean argument, letting the caller
     * choose that flag per call instead of the fixed false the list presenters use.
     */
    public void loadMessages(int page, int pageSize, boolean needLoading) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("page", page);
        params.put("pageSize", pageSize);

        // Messages are fetched from the getUserComment endpoint and unwrapped as a List of
        // MessageInfo.
        ApiService.getInstance().getUserComment(params).compose(BaseModelTransformer.<List<MessageInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<MessageInfo>>(activity, needLoading) {
                    @Override
                    protected void handleData(List<MessageInfo> data) {
                        // A successful page goes to activity.showArticles; a failure toasts and
                        // calls showLoadError, mirroring the list presenters.
                        activity.showArticles(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                        activity.showLoadError();
                    }
                });
    }

    /**
     * Sends only userId to updateMsgState; both callbacks are empty, so the activity is not told
     * whether the messages were actually marked.
     */
    public void markMessagesRead() {
        params = initListeners();
        params.put("userId", session.getUserId());

        ApiService.getInstance().updateMsgState(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {

                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }

    /**
     * The replier is the session user, themeId picks the theme, and replyUserId is the person
     * being answered. parentId is boxed so that null can mean the key is left out of the request
     * entirely.
     */
    public void replyToTheme(int themeId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("themeId", themeId);
        params.put("replyUserId", replyUserId);
        // With parentId null the map holds four keys, userId, themeId, replyUserId and content;
        // with parentId 7 it holds five, adding parentId 7.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addThemeComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        // onReplySuccess runs only after the server returns a CommentInfo; on
                        // error the activity gets a toast but no callback.
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with farId as the target key and addFarComment as the endpoint.
     */
    public void replyToFar(int farId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("farId", farId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        // The returned CommentInfo is not used; only the fact of success matters to the activity.
        ApiService.getInstance().addFarComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with articleId as the target key and addArticleComment as the
     * endpoint.
     */
    public void replyToArticle(int articleId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("articleId", articleId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addArticleComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with letterId as the target key and addLetterComment as the
     * endpoint.
     */
    public void replyToLetter(int letterId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("letterId", letterId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addLetterComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with topicId as the target key and addTopicComment as the
     * endpoint.
     */
    public void replyToTopic(int topicId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("topicId", topicId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addTopicComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with specialId as the target key and addSpecialComment as the
     * endpoint.
     */
    public void replyToSpecial(int specialId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("specialId", specialId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addSpecialComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }

    /**
     * Same flow as replyToTheme, with specialItemId as the target key and addSpecialItemComment as
     * the endpoint.
     */
    public void replyToSpecialItem(int specialItemId, int replyUserId, Integer parentId, String content) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("specialItemId", specialItemId);
        params.put("replyUserId", replyUserId);
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        params.put("content", content);

        ApiService.getInstance().addSpecialItemComment(params).compose(BaseModelTransformer.<CommentInfo>unwrapModels())
                .subscribe(new LoadingObserver<CommentInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(CommentInfo data) {
                        ToastUtil.showToast(activity, "回复成功");
                        activity.onReplySuccess();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }
}
