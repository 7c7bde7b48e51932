/*
 * Binds a mobile number to the signed-in user by SMS verification. The send-code view texts a code
 * to the typed number, but not when that number equals the user name already held. Submit checks
 * the number, the code id kept by that view and the typed code, then passes them with the user id
 * to the presenter. onPhoneBound then writes the number as the user name, saves the session and
 * returns the number as the activity result.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityBindPhoneBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.BindPhonePresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ValidateUtil;

public class BindPhoneActivity extends BaseActivity {

    private ActivityBindPhoneBinding binding;
    private BindPhonePresenter presenter;
    /**
     * Session user info; its user name holds the bound number, which is compared with the typed
     * one and replaced in onPhoneBound.
     */
    private UserInfo userInfo;

    private void onBackClick(View v) {
        finish();
    }

    private void onSendCodeClick(View v) {
        // The trimmed input is compared with the current user name, and a match stops here with a
        // toast, so no code is sent for the number already bound. A null user name skips this
        // check.
        if (userInfo.getUserName() != null && userInfo.getUserName().equals(
                binding.etPhone.getText().toString().trim())) {
            ToastUtil.show(activityContext, "当前输入的手机号码已绑定手机号码一致无法换绑！");
            return;
        }
        // Empty input and a failed mobile-format check each get their own toast; only a
        // well-formed number reaches sendSmsCode, whose first argument is passed as given.
        if (!binding.etPhone.getText().toString().trim().isEmpty()) {
            if (ValidateUtil.isMobile(binding.etPhone.getText().toString().trim())) {
                binding.tvSendCode.sendSmsCode("3", binding.etPhone.getText().toString().trim());
            } else {
                ToastUtil.show(activityContext, "手机号码格式错误");
            }
        } else {
            ToastUtil.show(activityContext, "请输入手机号码");
        }
    }

    private void onSubmitClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Checks stop at the first failure, each with one toast: empty number, bad format, no code
        // id yet, empty code, fewer than four characters.
        if (binding.etPhone.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入手机号码");
            return;
        }
        if (!ValidateUtil.isMobile(binding.etPhone.getText().toString().trim())) {
            ToastUtil.show(activityContext, "手机号码格式错误");
            return;
        }
        if (binding.tvSendCode.getCodeId() == null) {
            ToastUtil.show(activityContext, "请先发送验证码到手机");
            return;
        }
        if (binding.etCode.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入验证码");
            return;
        }
        // A three-character code stops here; a code of four or more characters goes on to the
        // presenter.
        if (binding.etCode.getText().toString().trim().length() < 4) {
            ToastUtil.show(activityContext, "验证码错误");
            return;
        }
        presenter.bindPhone(userInfo.getUserId(), binding.tvSendCode.getCodeId(),
                binding.etPhone.getText().toString().trim(),
                binding.etCode.getText().toString().trim());
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        // The caller receives RESULT_OK under request code 9012, with the new number in the
        // USERNAME extra.
        activity.startActivityForResult(intent, 9012);
    }

    @Override
    protected void onContentReady() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void loadData() {
        presenter = new BindPhonePresenter(this);
    }

    public void onPhoneBound(String phone) {
        // The number becomes the user name and is saved to the session before the result is set,
        // so later session reads return the new number.
        userInfo.setUserName(phone);
        userSession.saveUserInfo(userInfo);
        Intent intent = new Intent();
        intent.putExtra("USERNAME", phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // Read before onContentReady wires the listeners, so the handlers never see a null
        // userInfo.
        userInfo = userSession.getUserInfo();
        binding.etPhone.requestFocus();
        onContentReady();
    }
}
