/*
 * Loads one page of the sentences of a single work for CharacterWorkContentActivity. It calls the
 * same getFigureSentences endpoint as FigureContentPresenter but keys it by workId instead of
 * figureId. The unwrapped list goes to onSentencesLoaded. A failure shows the message and then
 * calls onLoadFailed, so the activity can end its refresh or paging state.
 */
package com.teltevan.soulsoother.ui.figure.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.figure.CharacterWorkContentActivity;

import java.util.List;

/**
 * Presenter for CharacterWorkContentActivity: the paged sentences of one work.
 */
public class CharacterWorkContentPresenter extends BaseModel2 {

    CharacterWorkContentActivity activity;

    public CharacterWorkContentPresenter(CharacterWorkContentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadSentences(int workId, int page, int pageSize) {
        params = initListeners();
        // Only workId identifies the source here, and no figureId is sent.
        params.put("workId", workId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().getFigureSentences(params)
                .compose(BaseModelTransformer.<List<SentenceInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<SentenceInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<SentenceInfo> data) {
                        activity.onSentencesLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        // Called after the toast, on every failure, so the activity can reset its
                        // loading state.
                        activity.onLoadFailed();
                    }
                });
    }
}
