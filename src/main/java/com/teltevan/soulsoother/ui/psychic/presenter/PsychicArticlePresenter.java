/*
 * Loads one page of articles and passes it to PsychicArticleListActivity, or toasts the error and
 * reports the failure. The request map comes from the inherited initListeners and lives in the
 * inherited params field. BaseModelTransformer unwraps the reply before LoadingObserver sees it.
 */
package com.teltevan.soulsoother.ui.psychic.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.psychic.PsychicArticleListActivity;

import java.util.List;

/**
 * Presenter for PsychicArticleListActivity: one page of the psychic articles
 * (getPsychicArticleList).
 */
public class PsychicArticlePresenter extends BaseModel2 {

    private PsychicArticleListActivity activity;

    public PsychicArticlePresenter(PsychicArticleListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadArticles(int page, int pageSize) {
        // params is replaced on every call, so a later load never reuses an earlier page's values.
        params = initListeners();
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi().getPsychicArticleList(params).compose(BaseModelTransformer.<List<PsychicArticle>>unwrapModels())
                .subscribe(new LoadingObserver<List<PsychicArticle>>(activity, false) {
                    @Override
                    protected void handleData(List<PsychicArticle> data) {
                        activity.onArticlesLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        // The toast is shown first, then the activity is told the load failed.
                        ToastUtil.showToast(activity, msg);
                        activity.onLoadFailed();
                    }
                });
    }
}
