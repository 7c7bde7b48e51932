/*
 * Drives the login screen: a phone-and-password login is checked field by field and handed to
 * LoginPresenter2, while the WEIXIN and QQ buttons start UMLoginHelper.gotoLogin with this
 * fragment as its AuthListener. The listener callbacks show and dismiss one shared ProgressDialog,
 * and onComplete turns the returned map into an OtherUserInfo for the presenter's
 * loginByThirdParty. Both login paths first require the privacy checkbox to be ticked. The
 * navigator and pageType set by newInstance are recovered after recreation, and navigator receives
 * tab switches, forgot-password requests and onLoginSuccess.
 */
package com.teltevan.soulsoother.ui.auth.fm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmLoginBinding;
import com.teltevan.soulsoother.model.OtherUserInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.AuthNavigator;
import com.teltevan.soulsoother.ui.auth.f.LoginPresenter2;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.SponsorActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.PhoneUtil;
import com.teltevan.soulsoother.util.umeng.UMLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginFm extends BaseFragment implements UMLoginHelper.AuthListener {

    private FmLoginBinding binding;

    /**
     * Tab value passed back to navigator.switchTab; onCreateView and onSaveInstanceState treat 0
     * as unset.
     */
    private int pageType;
    /**
     * Set by newInstance; after the framework recreates the fragment it is null until onCreateView
     * falls back to the host activity.
     */
    private AuthNavigator navigator;

    /**
     * Built in createPresenter with this fragment and used for both the password login and the
     * third-party login.
     */
    private LoginPresenter2 presenter;

    /**
     * The fields are assigned directly, not through arguments, so they last only as long as this
     * instance; onCreateView and onSaveInstanceState handle recreation.
     */
    public static LoginFm newInstance(AuthNavigator navigator,int pageType){
        LoginFm fm = new LoginFm();
        fm.navigator = navigator;
        fm.pageType = pageType;
        return fm;
    }

    private void onRegisterClick(View view) {
        // Each click handler returns early when ClickUtil.isFastClick reports true, so a quick
        // repeat tap does nothing.
        if (ClickUtil.isFastClick())
            return;
        navigator.switchTab(pageType);
    }

    private void onForgetPasswordClick(View view) {
        if (ClickUtil.isFastClick())
            return;
        navigator.openForgetPassword();
    }

    private void onLoginClick(View view) {
        if (ClickUtil.isFastClick())
            return;
        // The checks run in order, and the first one that fails shows its toast and stops; each
        // reads trimmed text, so a field holding only spaces counts as empty.
        if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请输入手机号码");
            return;
        }
        if (!PhoneUtil.isMobile(binding.etMobileNum.getText().toString().trim())) {
            ToastUtil.show(this.hostContext, "手机号码格式错误");
            return;
        }
        if (binding.etPassword.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请输入密码");
            return;
        }
        // A trimmed password shorter than 6 characters is rejected here, so "12345" (length 5)
        // never reaches the presenter.
        if (binding.etPassword.getText().toString().trim().length() < 6) {
            ToastUtil.show(this.hostContext, "密码错误");
            return;
        }
        if(!binding.cbCheck.isChecked()){
            ToastUtil.show(this.hostContext, "请先阅读并同意隐私政策后再登录");
            return;
        }

        // Only trimmed values are sent, and the mobile number is used as the user name.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(binding.etMobileNum.getText().toString().trim());
        userInfo.setPassword(binding.etPassword.getText().toString().trim());

        this.presenter.login(userInfo);
    }

    private void onWeixinLoginClick(View view) {
        if (ClickUtil.isFastClick())
            return;

        if(!binding.cbCheck.isChecked()){
            ToastUtil.show(this.hostContext, "请先阅读并同意隐私政策后再登录");
            return;
        }

        // Any exception thrown while starting the third-party login is caught and shown as a toast
        // instead of escaping the click handler.
        try {
            UMLoginHelper.gotoLogin(this.getActivity(), SHARE_MEDIA.WEIXIN, this);
        }catch (Exception ex){
            ToastUtil.show(this.hostContext, "您的设备第三方登录时出错了，尝试注册个账号使用吧");
        }
    }

    private void onQqLoginClick(View view) {
        if (ClickUtil.isFastClick())
            return;

        if(!binding.cbCheck.isChecked()){
            ToastUtil.show(this.hostContext, "请先阅读并同意隐私政策后再登录");
            return;
        }

        try {
            UMLoginHelper.gotoLogin(this.getActivity(), SHARE_MEDIA.QQ, this);
        }catch (Exception ex){
            ToastUtil.show(this.hostContext, "您的设备第三方登录时出错了，尝试注册个账号使用吧");
        }
    }

    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked){
        binding.etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after switching between masked and plain
        // display.
        binding.etPassword.setSelection(binding.etPassword.getText().length());
    }

    /**
     * Holds only the most recently created dialog; showLoginProgress replaces it on each call, and
     * dismissProgress closes that one.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void createPresenter() {
        this.presenter = new LoginPresenter2(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment is built without newInstance, so pageType is 0 and is read back
        // from the key that onSaveInstanceState writes.
        if(savedInstanceState!= null && pageType == 0){
            pageType  = savedInstanceState.getInt(" PAGE_TYPE");
        }

        // If the host activity does not implement AuthNavigator, the cast throws, the exception is
        // ignored and navigator stays null.
        try {
            if(navigator == null)
                navigator = (AuthNavigator) getActivity();
        }catch (Exception ex){}

        // The view is inflated and wired only once; later calls return the cached rootView, so
        // bindListeners never runs twice on the same binding.
        if (rootView == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fm_login, container, false);
            this.rootView = binding.getRoot();

            this.setupLayoutManager();
            this.bindListeners();
        }
        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first leaves the bundle with only PAGE_TYPE (when nonzero) plus whatever
            // the superclass adds; any exception is ignored.
            outState.clear();
            if (pageType != 0) {
                outState.putInt(" PAGE_TYPE", pageType);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ex){ }
    }

    @Override
    protected void bindListeners() {
        binding.tvRegisterAccount.setOnClickListener(this::onRegisterClick);
        binding.tvForgetPassword.setOnClickListener(this::onForgetPasswordClick);
        binding.tvLogin.setOnClickListener(this::onLoginClick);
        binding.layoutWx.setOnClickListener(this::onWeixinLoginClick);
        binding.layoutQQ.setOnClickListener(this::onQqLoginClick);
        binding.cbShowPassword.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意");
        SpannableString spannableString = new SpannableString("隐私政策");
        spanBuilder.append(spannableString);
        // The span covers only the appended link text: the prefix is 7 characters and the link 4,
        // so the span runs from 11 - 4 = 7 to 11.
        spanBuilder.setSpan(new InfoTextBuilder.ClickableLinkSpan(this::openPrivacyPolicy,"#6fb8fc"), spanBuilder.length() - spannableString.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCheck.setText(spanBuilder);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        binding.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPrivacyPolicy(){
        if (ClickUtil.isFastClick())
            return;

        SponsorActivity.start(hostContext,false);
    }

    public void showLoginProgress(SHARE_MEDIA media){
        try {
            Activity activity = getActivity();
            // Skips the dialog when the fragment has no activity or its activity is finishing.
            if (activity != null && !activity.isFinishing()) {
                progressDialog = new ProgressDialog(hostContext);
                // QQ gets its own message; any other platform, WEIXIN included, gets the other
                // one.
                if(media == SHARE_MEDIA.QQ){
                    progressDialog.setMessage("正在拉起QQ...");
                }else{
                    progressDialog.setMessage("正在拉起微信...");
                }

                progressDialog.setIndeterminate(true);
                // Touching outside does not close the dialog; the listener callbacks close it
                // through dismissProgress.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }catch (Exception ignored){}
    }

    public void dismissProgress(){
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
            }
        }catch (Exception ignored){}

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        showLoginProgress(platform);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
        // The progress dialog closes before parsing, so it does not stay open while the presenter
        // works.
        dismissProgress();

        // The SDK's map is serialized to JSON and parsed back as an OtherUserInfo.
        OtherUserInfo loginUserInfo = new JsonHelper<OtherUserInfo>(){}.jsonParser(JsonHelper.toJson(data));

        // "男" maps to 1 and "女" maps to 2; any other value, or a missing gender key, also gives 1.
        String gender = data.get("gender");
        if(gender != null){
            if(gender.equals("男")){
                loginUserInfo.setSex(1);
            }else if(gender.equals("女")){
                loginUserInfo.setSex(2);
            }else{
                loginUserInfo.setSex(1);
            }
        }else{
            loginUserInfo.setSex(1);
        }

        this.presenter.loginByThirdParty(platform,loginUserInfo);
    }

    @Override
    public void onError(SHARE_MEDIA platform) {
        // Errors and cancels both close the progress dialog before their toast, so no dialog is
        // left spinning.
        dismissProgress();
        ToastUtil.show(hostContext,"登录失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        dismissProgress();
        ToastUtil.show(hostContext,"登录取消");
    }

    /**
     * Forwards a successful login to navigator, which must have been set by newInstance or by the
     * host-activity fallback.
     */
    public void onLoginSuccess() {
        navigator.onLoginSuccess();
    }
}
