/*
 * Loads one page of articles for the list screen. The request is built from the map initListeners
 * returns, with type set to 1 and the given page and page size. The unwrapped list is handed to
 * the activity. On failure, the server's message is toasted and the activity is put into its error
 * state.
 */
package com.teltevan.soulsoother.ui.article.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.ui.article.ArticleListActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;

import java.util.List;

public class ArticleListPresenter extends BaseModel2 {
    ArticleListActivity activity;

    public ArticleListPresenter(ArticleListActivity activity) {
        super(activity);
        this.activity = activity;
    }
    public void loadArticles(int page, int pageSize, boolean showProgress){
        params = initListeners();
        // type is fixed at 1 for every request from this presenter, and the caller controls only
        // paging and the progress flag.
        params.put("type",1);
        params.put("page",page);
        params.put("pageSize",pageSize);
        ApiService.getApi()
                .getArticleList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<ArticleInfo>>(activity,showProgress) {
                    @Override
                    protected void handleData(List<ArticleInfo> articleInfos) {
                        activity.showArticles(articleInfos);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity,message);
                        activity.showError();
                    }
                });
    }
}
