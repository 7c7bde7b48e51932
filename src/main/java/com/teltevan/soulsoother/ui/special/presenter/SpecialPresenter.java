/*
 * Fetches one page of the special list and gives it to SpecialActivity. loadSpecials reassigns the
 * inherited params field from initListeners, adds pageNum and pageSize, and subscribes a
 * LoadingObserver to getSpecialList after BaseModelTransformer.unwrapModels.
 */
package com.teltevan.soulsoother.ui.special.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.SpecialInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.special.SpecialActivity;

import java.util.List;

/**
 * Loads pages of the special list for SpecialActivity.
 */
public class SpecialPresenter extends BaseModel2 {
    private SpecialActivity activity;

    public SpecialPresenter(SpecialActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadSpecials(int pageNum, int pageSize) {
        params = initListeners();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        ApiService.getInstance()
                .getSpecialList(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<List<SpecialInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<SpecialInfo> specials) {
                        // showList receives only the page's entries, not the page number that was
                        // requested.
                        activity.showList(specials);
                    }

                    @Override
                    protected void showError(String message) {
                        // On failure both steps run in order: the message is shown as a toast,
                        // then activity.showError runs without the message.
                        ToastUtil.showToast(activity, message);
                        activity.showError();
                    }
                });
    }
}
