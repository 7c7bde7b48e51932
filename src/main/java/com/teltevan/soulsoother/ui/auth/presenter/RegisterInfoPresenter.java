/*
 * Finishes registration in two steps: it uploads the chosen avatar from its local path with
 * ImageUploader, then sends username, password, nickname and the uploaded image's URL to the
 * register endpoint. The upload callback hands over a ProgressDialog that stays open through the
 * network call and is dismissed by both the success and the error handler. On success the user is
 * sent back to SelectLoginActivity with FLAG_ACTIVITY_CLEAR_TOP to sign in.
 */
package com.teltevan.soulsoother.ui.auth.presenter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.RegisterInfoActivity;
import com.teltevan.soulsoother.ui.auth.SelectLoginActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.util.ImageUploader;

import java.util.List;

public class RegisterInfoPresenter extends BaseModel2 {

    private RegisterInfoActivity activity;
    public RegisterInfoPresenter(RegisterInfoActivity activity) {
        super(activity);
        this.activity=activity;
    }

    /**
     * headImg must be the local file path stored by RegisterInfoActivity; the register request is
     * only sent from inside the upload callback, after the upload reports completion.
     */
    public void submitRegistration(final UserInfo userInfo){
        //上传到七牛云
        ImageUploader.create(activity)
                .uploadPath(userInfo.getHeadImg(), new ImageUploader.UploadCallback() {
                    @Override
                    public void onComplete(final ProgressDialog dialog, List<QnPathData> mPathList) {
                        // The inherited params map is rebuilt from initListeners() on each attempt
                        // before the four fields are added.
                        params=initListeners();
                        params.put("username",userInfo.getUsername());
                        params.put("password",userInfo.getPassword());
                        params.put("nickname",userInfo.getNickname());
                        // Only the first uploaded item's URL is sent as the head image.
                        params.put("headImg",mPathList.get(0).getUrl());
                        ApiService.getInstance()
                                .register(params)
                                .compose(BaseModelTransformer.<String>unwrapModels())
                                .subscribe(new LoadingObserver<String>(activity,false) {
                                    @Override
                                    protected void handleData(String message) {
                                        onRegisterSuccess(message);
                                    }

                                    protected void onRegisterSuccess(String message) {
                                        dialog.dismiss();
                                        ToastUtil.showToast(activity, "注册成功,请登录");
                                        Intent intent = new Intent(activity, SelectLoginActivity.class);
                                        // CLEAR_TOP closes the registration screens stacked above
                                        // an existing SelectLoginActivity, so Back does not return
                                        // to the finished form.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                    }

                                    @Override
                                    protected void showError(String error) {
                                        // The dialog is closed on failure as well, leaving the
                                        // form open for another attempt.
                                        dialog.dismiss();
                                        ToastUtil.showToast(activity,error);
                                    }
                                });
                    }
                });


    }
}
