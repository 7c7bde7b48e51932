/*
 * Saves an edited post's title and content through updateFar. The current user's id comes from
 * UserSession on each call. The request asks LoadingObserver for a loading indicator (flag true)
 * while it runs. Success shows the server's text and ends the activity with a result, and failure
 * only shows a toast and keeps the screen open with its edits.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import android.app.Activity;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.ModifyFarActivity;

/**
 * Presenter for ModifyFarActivity: saves a post's new title and content (updateFar).
 */
public class ModifyFarPresenter extends BaseModel2 {

    private ModifyFarActivity activity;

    public ModifyFarPresenter(ModifyFarActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * content is the post's JSON list of EditData. On success the screen closes with RESULT_OK,
     * so its opener can reload.
     */
    public void modifyFar(int farId, String title, String content) {
        params = initListeners();
        // The user id is read from the session at send time, not stored in the presenter.
        params.put("userId", UserSession.getInstance(activity).getUserId());
        params.put("farId", farId);
        params.put("title", title);
        params.put("content", content);
        ApiService.getApi().updateFar(params).compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, true) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(activity, data);
                        // The result must be set before finish so that the opener receives
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
