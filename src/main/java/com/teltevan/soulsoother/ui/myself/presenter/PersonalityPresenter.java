/*
 * Sends userId and the new description under the descStr key through BaseModel2's params map to
 * updateUserInfo, and unwraps the reply with BaseModelTransformer. On success PersonalityActivity
 * gets the text that was sent, and errors are shown as toasts.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.PersonalityActivity;

/**
 * Saves the user's new description (descStr) through updateUserInfo and hands it back to the screen.
 */
public class PersonalityPresenter extends BaseModel2 {

    private PersonalityActivity activity;

    public PersonalityPresenter(PersonalityActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void submitDesc(int userId, final String desc) {
        params = initListeners();
        params.put("userId", userId);
        // Only userId and descStr go into params, so no other profile field is sent with this
        // request.
        params.put("descStr", desc);
        ApiService.getInstance().updateUserInfo(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(UserInfo data) {
                        // The returned UserInfo is not read: the screen is given the desc it sent,
                        // kept final for this callback, not the server's copy.
                        activity.updateDesc(desc);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }
}
