/*
 * Entry screen for signing in: one button opens RegisterActivity, another shows a login dialog,
 * and a text link starts third-party login through showOtherLoginDialog with an AuthListener. The
 * listener shows a progress dialog in onStart and closes it in each of its end callbacks. On
 * success it turns the returned map into JSON and back into a QQLogin, derives a sex code and
 * hands the profile to SelectLoginPresenter.loginWithThirdParty. onActivityResult forwards every
 * result to UMShareAPI so the SDK can deliver the authorization outcome to that listener.
 */
package com.teltevan.soulsoother.ui.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySelectLoginBinding;
import com.teltevan.soulsoother.ui.auth.presenter.SelectLoginPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.teltevan.soulsoother.util.umeng.QQLogin;
import com.teltevan.soulsoother.util.umeng.UMLoginHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SelectLoginActivity extends BaseActivity {

    private ActivitySelectLoginBinding binding;
    private SelectLoginPresenter presenter;
    /**
     * Holds only the most recently shown progress dialog, or null before the first one.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.au);
        StatusBarUtil.setTranslucentStatus(this,true);
        initData();
    }

    @Override
    protected void initViews() {
        presenter=new SelectLoginPresenter(this);
    }

    @Override
    protected void initData() {
        // mButtonSecond starts registration; mButtonFirst below opens the password login dialog.
        binding.mButtonSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, RegisterActivity.class);
                startActivity(intent);
            }
        });
        binding.mButtonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoginDialog();
            }
        });
        binding.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOtherLoginDialog(new UMLoginHelper.AuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showShareProgress();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                        dismissShareProgress();
                        // The SDK's string map is serialized to JSON and parsed into QQLogin so
                        // its fields can be read through typed getters.
                        QQLogin qqLogin = new JsonHelper<QQLogin>(){}.jsonParser(JsonHelper.toJson(data));
                        // Gender becomes 1 when it equals the string "男", 2 for any other non-null
                        // value, and 1 when missing; e.g. a gender of "女" gives 2 and null gives
                        // 1.
                        final int sex = qqLogin.getGender() != null ? (qqLogin.getGender().equals("男") ?  1: 2) : 1;
                        presenter.loginWithThirdParty(qqLogin.getOpenid(),qqLogin.getName(),qqLogin.getIconurl(),sex);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform) {
                        // Each end callback dismisses the progress first, so the dialog does not
                        // stay on screen after an error or a cancel.
                        dismissShareProgress();
                        ToastUtil.showToast(context,"登录失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        dismissShareProgress();
                        ToastUtil.showToast(context,"登录取消");
                    }
                });
            }
        });
    }

    @Override
    public void showShareProgress(){
        // Any exception while building or showing the dialog is swallowed, so the sign-in goes on
        // without a progress indicator.
        try{
            // A new dialog is created on every start. Only the most recent one is kept in
            // progressDialog, so only that one can be dismissed.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在拉起QQ...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }catch (Exception e){}
    }

    @Override
    public void dismissShareProgress(){
        try{
            // Guards the case where no dialog was ever shown; exceptions from dismiss are
            // swallowed as well.
            if (progressDialog != null)
                progressDialog.dismiss();
        }catch (Exception e){}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to UMShareAPI so the social SDK receives the authorization
        // reply and can call the AuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
