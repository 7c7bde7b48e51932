/*
 * Performs password login and third-party login against the API and, when either succeeds, saves
 * the returned UserInfo through UserSession, shows a toast and finishes the hosting activity. Both
 * requests are unwrapped by BaseModelTransformer and run under a LoadingObserver with the loading
 * text R.string.cp. Errors from either path are only shown as a toast, and the activity stays
 * open.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import android.app.Activity;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;

import java.util.HashMap;

public class SelectLoginPresenter extends BaseModel2 {
    Activity activity;
    /**
     * Obtained once in the constructor and shared by both login paths for saving the signed-in
     * user.
     */
    UserSession userSession;

    public SelectLoginPresenter(Activity activity) {
        super(activity);
        this.activity=activity;
        userSession=UserSession.getInstance(activity);
    }

    public void login(String username,String password){
        // The inherited params field is started from initListeners() and then given the
        // credentials.
        params=initListeners();
        params.put("username",username);
        params.put("password",password);
        ApiService.getInstance()
                .login(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity,R.string.cp) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        userSession.saveUser(userInfo);
                        ToastUtil.showToast(activity,R.string.fp);
                        // Finishing closes the sign-in screen once the session holds the user.
                        activity.finish();
                    }

                    @Override
                    protected void showError(String error) {
                        ToastUtil.showToast(activity,error);
                    }
                });
    }

    public void loginWithThirdParty(String openId,String nickName,String headImg,int sex){
        // Unlike login, a fresh local map is built instead of initListeners(), so only these four
        // keys are sent; this local name hides the inherited params field.
        HashMap<String,Object> params=new HashMap<>();
        params.put("openId",openId);
        params.put("nickname",nickName);
        params.put("headImg",headImg);
        // sex arrives as 1 or 2, as derived from the third-party gender in SelectLoginActivity.
        params.put("sex",sex);
        ApiService.getInstance()
                .qLogin(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity,R.string.cp) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        userSession.saveUser(userInfo);
                        ToastUtil.showToast(activity,R.string.fp);
                        activity.finish();
                    }

                    @Override
                    protected void showError(String error) {
                        ToastUtil.showToast(activity,error);
                    }
                });
    }
}
