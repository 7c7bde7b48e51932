/*
 * Runs the two requests of a test screen. getQuestionContent fetches a test's contents by question
 * id, and getQuestionResult fetches an outcome by result id; each hands the unwrapped data to
 * PsychicQuestionActivity. Both refill the inherited params field through initListeners, so only
 * the latest call's values remain in it. Both pass true to LoadingObserver, and a failure only
 * toasts, with no callback to the view.
 */
package com.teltevan.soulsoother.ui.psychic.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.PsychicQuestionContent;
import com.teltevan.soulsoother.model.PsychicQuestionResult;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionActivity;

import java.util.List;

/**
 * Presenter for PsychicQuestionActivity: the contents of one test, then the result of the chosen
 * answer.
 */
public class PsychicQuestionPresenter extends BaseModel2 {

    PsychicQuestionActivity view;

    public PsychicQuestionPresenter(PsychicQuestionActivity view) {
        super(view);
        this.view = view;
    }

    public void getQuestionContent(String questionId) {
        params = initListeners();
        // questionId is sent as the String given, without parsing or checks.
        params.put("questionId", questionId);
        ApiService.getInstance().getPsychicQuestionContent(params).compose(BaseModelTransformer.<List<PsychicQuestionContent>>unwrapModels())
                .subscribe(new LoadingObserver<List<PsychicQuestionContent>>(view, true) {
                    @Override
                    protected void handleData(List<PsychicQuestionContent> data) {
                        // The unwrapped list goes to onContentLoaded whole.
                        view.onContentLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        // There is no view callback on failure, so the screen is not told that the
                        // content failed; only the toast appears.
                        ToastUtil.showToast(view, msg);
                    }
                });
    }

    public void getQuestionResult(String resultId) {
        params = initListeners();
        // The result id is sent exactly as the caller passes it.
        params.put("resultId", resultId);
        ApiService.getInstance().getPsychicQuestionResult(params).compose(BaseModelTransformer.<PsychicQuestionResult>unwrapModels())
                .subscribe(new LoadingObserver<PsychicQuestionResult>(view, true) {
                    @Override
                    protected void handleData(PsychicQuestionResult data) {
                        view.onResultLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        // As with the content, a failure only toasts and the view stays as it was.
                        ToastUtil.showToast(view, msg);
                    }
                });
    }
}
