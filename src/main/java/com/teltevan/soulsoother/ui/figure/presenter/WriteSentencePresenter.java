/*
 * Submits a new sentence through addFigureSentence, tied either to a work or directly to a figure.
 * Each submit overload rebuilds the params map from initListeners and fills in content and the
 * ids, then calls send. send posts whatever params holds at that moment, with the loading flag
 * set. Success shows the server's text and closes the activity, and failure only shows a toast so
 * the typed text stays.
 */
package com.teltevan.soulsoother.ui.figure.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.figure.WriteSentenceActivity;

/**
 * Presenter for WriteSentenceActivity: submits a sentence for a work or for a figure; on success
 * the server's message is shown and the screen closes.
 */
public class WriteSentencePresenter extends BaseModel2 {

    WriteSentenceActivity activity;

    public WriteSentencePresenter(WriteSentenceActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void submit(String content, CharacterWorkInfo characterWorkInfo) {
        params = initListeners();
        params.put("content", content);
        // The figure id comes from the work's getLiteraryFigureId, so a work-based sentence is
        // linked to both its figure and its work.
        params.put("figureId", characterWorkInfo.getLiteraryFigureId());
        params.put("workId", characterWorkInfo.getId());
        send();
    }

    public void submit(String content, FigureInfo figureInfo) {
        params = initListeners();
        params.put("content", content);
        // No workId is put in, so this sentence is linked to the figure only.
        params.put("figureId", figureInfo.getId());
        send();
    }

    /**
     * Relies on a submit overload having filled params just before; send reads the field and adds
     * nothing of its own.
     */
    private void send() {
        ApiService.getInstance().addFigureSentence(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, true) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(activity, data);
                        // The screen closes only after success.
                        activity.finish();
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
