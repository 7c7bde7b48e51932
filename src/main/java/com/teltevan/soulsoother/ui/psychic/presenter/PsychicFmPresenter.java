/*
 * Fetches one page of FM items for PsychicFmListActivity. The parameters come from initListeners
 * into the inherited params field. The reply is unwrapped to a PageModel, and only its result list
 * is passed to showFmList.
 */
package com.teltevan.soulsoother.ui.psychic.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.psychic.PsychicFmListActivity;

import java.util.List;

/**
 * Presenter for PsychicFmListActivity: one page of the psychic FM list.
 */
public class PsychicFmPresenter extends BaseModel2 {

    PsychicFmListActivity view;

    public PsychicFmPresenter(PsychicFmListActivity view) {
        super(view);
        this.view = view;
    }

    public void getFmList(int page, int pageSize) {
        // A fresh map is built on each call, so page and pageSize never carry over from an earlier
        // request.
        params = initListeners();
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getPsychicFm(params).compose(BaseModelTransformer.<PageModel<List<PsychicFm>>>unwrapModels())
                .subscribe(new LoadingObserver<PageModel<List<PsychicFm>>>(view, page == 1) {
                    @Override
                    protected void handleData(PageModel<List<PsychicFm>> data) {
                        // Only getResult() reaches the view; any other PageModel content is
                        // dropped.
                        view.showFmList(data.getResult());
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(view, msg);
                        // On failure the error is toasted and the view is then told through
                        // onLoadFailed.
                        view.onLoadFailed();
                    }
                });
    }
}
