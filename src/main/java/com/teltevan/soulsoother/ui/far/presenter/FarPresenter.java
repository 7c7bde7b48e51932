/*
 * Loads one page of the posts a user collected and hands them to FarCollectionActivity.
 * loadCollections fills the params map from initListeners with userId, page and pageSize, calls
 * getUserCollectFarList, and unwraps the reply to a list of FarInfo. The activity's showFarList
 * receives the list on success, and the error text is shown as a toast on failure.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.FarCollectionActivity;

import java.util.List;

/**
 * Presenter for FarCollectionActivity: the posts a user collected (getUserCollectFarList).
 */
public class FarPresenter extends BaseModel2 {

    private FarCollectionActivity activity;

    public FarPresenter(FarCollectionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadCollections(int userId, int page, int pageSize) {
        // params is refilled from initListeners on every call before this request's keys are put
        // in.
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // The false flag is the one FigureSearchPresenter passes as showLoading, so no loading
        // indicator is asked for this page.
        ApiService.getApi().getUserCollectFarList(params).compose(BaseModelTransformer.<List<FarInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FarInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<FarInfo> data) {
                        activity.showFarList(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
