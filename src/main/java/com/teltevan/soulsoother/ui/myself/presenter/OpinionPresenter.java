/*
 * Submits user feedback for an OpinionActivity: it sends userId and content through ApiService's
 * addOpinion, shows a fixed thank-you toast and closes the activity on success, and on failure
 * only toasts the error.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.OpinionActivity;

public class OpinionPresenter extends BaseModel2 {

    OpinionActivity activity;

    public OpinionPresenter(OpinionActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * userId comes from the caller, not a session, since this presenter holds none.
     */
    public void submitOpinion(int userId, String content) {
        params = initListeners();
        params.put("userId", userId);
        params.put("content", content);

        ApiService.getInstance().addOpinion(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, R.string.cv) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(activity, "提交成功，感谢您的意见");
                        // The activity is closed only on success, so after a failure the user
                        // stays on the screen and can submit again.
                        activity.finish();
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                });
    }
}
