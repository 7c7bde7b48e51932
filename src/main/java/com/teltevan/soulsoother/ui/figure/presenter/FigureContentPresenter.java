/*
 * Serves FigureContentActivity with two independent loads for one figure: its works, and one page
 * of its sentences. Each load refills the params map from initListeners, adds its own keys and
 * subscribes to its endpoint. The two handle failure differently: a works failure only shows a
 * toast, while a sentences failure also calls onLoadFailed so the activity's paging can stop.
 */
package com.teltevan.soulsoother.ui.figure.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.figure.FigureContentActivity;

import java.util.List;

/**
 * Presenter for FigureContentActivity: the works of a figure and its paged sentences.
 */
public class FigureContentPresenter extends BaseModel2 {

    FigureContentActivity activity;

    public FigureContentPresenter(FigureContentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Not paged: only figureId is sent, and the whole list goes to onCharacterWorksLoaded.
     */
    public void loadCharacterWorks(int figureId) {
        params = initListeners();
        params.put("figureId", figureId);
        ApiService.getInstance().getCharacterWorks(params)
                .compose(BaseModelTransformer.<List<CharacterWorkInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<CharacterWorkInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<CharacterWorkInfo> data) {
                        activity.onCharacterWorksLoaded(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        // No onLoadFailed here, unlike loadSentences, so the activity is not told
                        // that the works failed.
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void loadSentences(int figureId, int page, int pageSize) {
        params = initListeners();
        params.put("figureId", figureId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Same endpoint that CharacterWorkContentPresenter calls with workId; here the figureId
        // selects the sentences.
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
                        activity.onLoadFailed();
                    }
                });
    }
}
