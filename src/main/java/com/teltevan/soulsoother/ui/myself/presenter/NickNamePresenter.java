/*
 * Sends userId and the new nickname through BaseModel2's params map to updateUserInfo and unwraps
 * the reply with BaseModelTransformer. On success NickNameActivity saves the nickname that was
 * sent, and errors are shown as toasts.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.NickNameActivity;

/**
 * Saves the user's new nickname through updateUserInfo and hands it back to the screen.
 */
public class NickNamePresenter extends BaseModel2 {

    private NickNameActivity activity;

    public NickNamePresenter(NickNameActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void updateNickname(int userId, final String nickname) {
        params = initListeners();
        params.put("userId", userId);
        // Only userId and nickname go into params, so no other profile field is sent with this
        // request.
        params.put("nickname", nickname);
        ApiService.getInstance().updateUserInfo(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(UserInfo data) {
                        // The returned UserInfo is not read: the screen saves the nickname it
                        // sent, kept final for this callback, not the server's copy.
                        activity.saveNickname(nickname);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }
}
