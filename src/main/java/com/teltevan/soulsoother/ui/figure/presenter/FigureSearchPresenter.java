/*
 * Searches figures by keyword one page at a time for FigureSearchActivity. The keyword is sent
 * under the key searchStr with page and pageSize. The caller's showLoading flag is passed to
 * LoadingObserver, so each search can choose whether to show a loading indicator. Results go to
 * onSearchResult; on a failure the message is shown and onSearchFailed is called.
 */
package com.teltevan.soulsoother.ui.figure.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.figure.FigureSearchActivity;

import java.util.List;

/**
 * Presenter for FigureSearchActivity: keyword search of figures with paging.
 */
public class FigureSearchPresenter extends BaseModel2 {

    FigureSearchActivity activity;

    public FigureSearchPresenter(FigureSearchActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void search(String keyword, int page, int pageSize, boolean showLoading) {
        params = initListeners();
        // The keyword is put in unchanged; nothing here trims it or rejects an empty keyword.
        params.put("searchStr", keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().searchFigure(params)
                .compose(BaseModelTransformer.<List<FigureInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FigureInfo>>(activity, showLoading) {
                    @Override
                    protected void handleData(List<FigureInfo> data) {
                        activity.onSearchResult(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        activity.onSearchFailed();
                    }
                });
    }
}
