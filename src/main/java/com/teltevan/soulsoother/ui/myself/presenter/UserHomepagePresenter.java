/*
 * Fetches a user's profile for UserHomepageActivity and sends follow requests on behalf of the
 * signed-in user. Both go through ApiService with the inherited params map reassigned from
 * initListeners on each call. Profile results are pushed into the screen and failures are shown as
 * toasts. Follow results produce no visible change here.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;

public class UserHomepagePresenter extends BaseModel2 {

    private UserHomepageActivity activity;
    private UserSession userSession;

    public UserHomepagePresenter(UserHomepageActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    public void loadUserInfo(int userId) {
        params = initListeners();
        params.put("userId", userId);
        // inquirerId is sent only for a logged-in viewer, so an anonymous visit requests the
        // profile with userId alone.
        if (userSession.isLoggedIn()) {
            params.put("inquirerId", userSession.getUserId());
        }

        ApiService.getInstance().getUserInfo(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity, true) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        activity.updateUserInfo(userInfo);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }

    public void followUser(int userId) {
        params = initListeners();

        // The session user is the follower and the userId argument is the user being followed.
        // This method reads the session id without checking the login state.
        params.put("userId", userSession.getUserId());
        params.put("followUserId", userId);

        ApiService.getInstance().addFollow(params)
                .compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<Object>(activity, false) {
                    protected void handleText(String text) {}

                    @Override
                    protected void handleData(Object o) {
                        // The unwrapped result is cast to String and handed to handleText, which
                        // does nothing. Since showError is also empty, neither outcome changes the
                        // screen or shows a toast.
                        handleText((String) o);
                    }

                    @Override
                    protected void showError(String message) {}
                });
    }

}
