/*
 * Fetches one page of psychological tests for PsychicQuestionListActivity and gives
 * showQuestionList the result list of the unwrapped PageModel. The parameters live in the
 * inherited params field, which initListeners refills on every call. A failure is toasted and then
 * reported to the view.
 */
package com.teltevan.soulsoother.ui.psychic.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionListActivity;

import java.util.List;

/**
 * Presenter for PsychicQuestionListActivity: one page of the psychic tests.
 */
public class PsychicQuestionListPresenter extends BaseModel2 {

    PsychicQuestionListActivity view;

    public PsychicQuestionListPresenter(PsychicQuestionListActivity view) {
        super(view);
        this.view = view;
    }

    public void getQuestionList(int page, int pageSize) {
        // Reassigned on every call, so two page requests never share a map.
        params = initListeners();
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getPsychicQuestionList(params).compose(BaseModelTransformer.<PageModel<List<PsychicQuestion>>>unwrapModels())
                .subscribe(new LoadingObserver<PageModel<List<PsychicQuestion>>>(view, page == 1) {
                    @Override
                    protected void handleData(PageModel<List<PsychicQuestion>> data) {
                        // The PageModel wrapper is discarded; the view receives its result list
                        // only.
                        view.showQuestionList(data.getResult());
                    }

                    @Override
                    protected void showError(String msg) {
                        // The error text is toasted, and onLoadFailed then tells the view that no
                        // page arrived.
                        ToastUtil.showToast(view, msg);
                        view.onLoadFailed();
                    }
                });
    }
}
