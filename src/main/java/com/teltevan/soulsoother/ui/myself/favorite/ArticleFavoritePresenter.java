/*
 * Loads article lists for an ArticleListFragment and deletes single articles, sending each request
 * through ApiService and unwrapping the response with BaseModelTransformer.unwrapModels. Every
 * method follows the same path: assign the params map inherited from BaseModel2 from
 * initListeners, add the request keys, then subscribe a LoadingObserver. That observer's
 * handleData feeds the fragment, and its showError toasts the message. The three methods share the
 * params field and reassign it at the start of each call.
 */
package com.teltevan.soulsoother.ui.myself.favorite;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.fragment.ArticleListFragment;

import java.util.List;

public class ArticleFavoritePresenter extends BaseModel2 {

    private ArticleListFragment view;
    private UserSession session;

    /**
     * Passes the fragment's context up to BaseModel2 and keeps the fragment as the target of every
     * callback; the session is then looked up through the inherited context field.
     */
    public ArticleFavoritePresenter(ArticleListFragment view) {
        super(view.context);
        this.view = view;
        session = UserSession.getInstance(context);
    }

    public void loadCreatorArticles(int creatorId, int page, int pageSize) {
        params = initListeners();
        // userId is optional here, so a logged-out viewer still gets the creator's list; for
        // example, loadCreatorArticles(12, 2, 20) while logged out sends only creatorId 12, page 2
        // and pageSize 20.
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        // The list loaders give LoadingObserver a boolean false, while deleteArticle gives it a
        // string resource instead.
        ApiService.getInstance().getArticleListByCreatorId(params).compose(BaseModelTransformer.<List<ArticleInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<ArticleInfo>>(context, false) {

                    @Override
                    protected void handleData(List<ArticleInfo> data) {
                        view.showArticles(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        // A failed load is reported twice: once to the user as a toast and once to
                        // the fragment through showLoadError.
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }

    /**
     * position is final because the anonymous observer reads it; it is the fragment's list index
     * handed to removeItem, while articleId is what the server receives. userId is read from the
     * session with no login check, unlike in loadCreatorArticles.
     */
    public void deleteArticle(final int position, int articleId) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("articleId", articleId);

        ApiService.getInstance().deleteArticle(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, R.string.ck) {
                    @Override
                    protected void handleData(String data) {
                        // The row is removed only after the server confirms; on error the list is
                        // left as it was and only the toast appears.
                        ToastUtil.showToast(context, "删除成功");
                        view.removeItem(position);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                    }
                });
    }

    /**
     * Lists the articles collected by the given userId, taken from the argument rather than the
     * session, and renders them through the same showArticles and showLoadError paths as the
     * creator list.
     */
    public void loadUserArticles(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getUserCollectArticleList(params).compose(BaseModelTransformer.<List<ArticleInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<ArticleInfo>>(context, false) {

                    @Override
                    protected void handleData(List<ArticleInfo> data) {
                        view.showArticles(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }
}
