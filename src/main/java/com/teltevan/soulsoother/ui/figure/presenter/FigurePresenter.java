/*
 * Loads one page of the figure list for FigureActivity. loadFigures fills the params map from
 * initListeners with page and pageSize, calls getFigureList, and unwraps the reply to FigureInfo
 * rows. On success the rows go to onFiguresLoaded; on failure the message is shown and
 * onLoadFailed tells the activity the page did not arrive.
 */
package com.teltevan.soulsoother.ui.figure.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.figure.FigureActivity;

import java.util.List;

/**
 * Presenter for FigureActivity: the paged figure list.
 */
public class FigurePresenter extends BaseModel2 {

    FigureActivity activity;

    public FigurePresenter(FigureActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadFigures(int page, int pageSize) {
        params = initListeners();
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getFigureList(params)
                .compose(BaseModelTransformer.<List<FigureInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FigureInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<FigureInfo> data) {
                        activity.onFiguresLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        // Called after the toast, on every failure, so the activity can end its
                        // refresh or load-more state.
                        activity.onLoadFailed();
                    }
                });
    }
}
