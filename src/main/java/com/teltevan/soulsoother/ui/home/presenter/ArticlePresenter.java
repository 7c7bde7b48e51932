/*
 * Loads the article list and the banner list for a HomeFragment from ApiService. Each request
 * first resets the inherited params from initListeners(), adds its own fields, and unwraps the
 * response through BaseModelTransformer. The result goes to the fragment. On failure, both
 * requests toast the message and call showEmptyState.
 */
package com.teltevan.soulsoother.ui.home.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.BannerInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.home.HomeFragment;

import java.util.List;

public class ArticlePresenter extends BaseModel2 {

    private HomeFragment view;



    /**
     * Uses the fragment's context for the base class, for toasts and for LoadingObserver.
     */
    public ArticlePresenter(HomeFragment view) {
        super(view.context);
        this.view = view;
    }


    /**
     * Sends type 2 with page and pageSize. isLoading is passed straight to LoadingObserver as its
     * second argument.
     */
    public void loadArticles( int page, int pageSize, boolean isLoading) {
        params=initListeners();
        params.put("type", 2);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getArticleList(params).compose(BaseModelTransformer.<List<ArticleInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<ArticleInfo>>(context,isLoading) {
                    @Override
                    protected void handleData(List<ArticleInfo> data) {
                        view.showArticles(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context,msg);
                        view.showEmptyState();
                    }
                });
    }

    /**
     * Sends no fields beyond those from initListeners(), and passes false to LoadingObserver.
     */
    public void loadBanners() {
        params=initListeners();
        ApiService.getInstance().getNewBannerList(params).compose(BaseModelTransformer.<List<BannerInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<BannerInfo>>(context,false) {
                    @Override
                    protected void handleData(List<BannerInfo> data) {
                        view.loadBanners(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context,msg);
                        view.showEmptyState();
                    }
                });
    }
}
