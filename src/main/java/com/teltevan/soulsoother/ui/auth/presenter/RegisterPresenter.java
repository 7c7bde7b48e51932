/*
 * Asks the server whether a username is already taken before registration continues, showing the
 * R.string.cj loading text while the request runs.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.ui.auth.RegisterActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;

public class RegisterPresenter extends BaseModel2 {
    private RegisterActivity activity;

    public RegisterPresenter(RegisterActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Only the username is sent; the password stays in the activity until the next screen. The
     * Boolean result is read as "taken": true keeps the user here with a toast, false calls
     * RegisterActivity.startRegisterInfo to move to the profile step.
     */
    public void register(String username){
        params=initListeners();
        params.put("username",username);
        ApiService.getInstance()
                .authUserName(params)
                .compose(BaseModelTransformer.<Boolean>unwrapModels())
                .subscribe(new LoadingObserver<Boolean>(activity,R.string.cj) {
                    @Override
                    protected void handleData(Boolean taken) {
                        if(taken){
                            ToastUtil.showToast(activity,"用户名已被别家熊孩子抢走了！");
                        }else{
                            activity.startRegisterInfo();
                        }
                    }

                    @Override
                    protected void showError(String error) {
                        ToastUtil.showToast(activity,error);
                    }
                });
    }
}
