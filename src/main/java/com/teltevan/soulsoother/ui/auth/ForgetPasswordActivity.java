/*
 * A two-step password reset screen. The user enters a phone number and has the code view send an
 * SMS code, then asks the presenter to verify it. showResetStep stores the returned reset token
 * and swaps the verify form for the new-password form, whose submit sends the code id, phone
 * number, token and new password to the presenter. The steps depend on shared state: the code id
 * held by tvSentCode and the resetToken field, so they only work in the order send, verify, reset.
 */
package com.teltevan.soulsoother.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityForgetPasswordBinding;
import com.teltevan.soulsoother.ui.auth.presenter.ForgetPasswordPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.PhoneUtil;

public class ForgetPasswordActivity extends BaseActivity {

    private ForgetPasswordPresenter presenter;

    private ActivityForgetPasswordBinding binding;

    /**
     * This stays null until showResetStep stores the token, and onResetClicked sends whatever
     * value it holds.
     */
    private String resetToken;


    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners are wired right after the binding exists, because every handler reads
        // views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        // 返回
        binding.layoutActionBack.setOnClickListener(view -> this.onBackClicked(view));
        // 发送验证码
        binding.tvSentCode.setOnClickListener(view -> this.onSendCodeClicked(view));
        // 验证
        binding.tvReset.setOnClickListener(view -> this.onVerifyClicked(view));
        // 重置密码
        binding.tvSubmit.setOnClickListener(view -> this.onResetClicked(view));
    }

    @Override
    protected void loadData() {
        // The presenter is null until this runs, and both onVerifyClicked and onResetClicked
        // dereference it once their checks pass.
        presenter = new ForgetPasswordPresenter(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnClick
    ///////////////////////////////////////////////////////////////////////////

    private void onBackClicked(View view) {
        finish();
    }

    // 发送验证码
    private void onSendCodeClicked(View view) {
        // A tap that ClickUtil reports as a fast click returns here and does nothing.
        if (ClickUtil.isFastClick()) return;

        if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入手机号码");
        } else if (!PhoneUtil.isMobileNumber(binding.etMobileNum.getText().toString().trim())) {
            ToastUtil.show(activityContext, "手机号码格式错误");
        } else {
            // The code view sends the request itself, and it is the same view whose getCodeId the
            // later steps read.
            binding.tvSentCode.sendSmsCode("2", binding.etMobileNum.getText().toString().trim());
        }
    }

    // 验证
    private void onVerifyClicked(View view) {
        if (ClickUtil.isFastClick()) return;

        if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入手机号码");
        } else if (!PhoneUtil.isMobileNumber(binding.etMobileNum.getText().toString().trim())) {
            ToastUtil.show(activityContext, "手机号码格式错误");
        } else if (binding.tvSentCode.getCodeId() == null) {
            ToastUtil.show(activityContext, "请先发送验证码到手机");
        } else if (binding.etCode.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入验证码");
        } else if (binding.etCode.getText().toString().trim().length() < 4) {
            ToastUtil.show(activityContext, "验证码错误");
        } else {
            presenter.verifyCode(binding.tvSentCode.getCodeId(), binding.etMobileNum.getText().toString().trim(),
                    binding.etCode.getText().toString().trim());
        }
    }

    // 重置密码
    private void onResetClicked(View view) {
        if (ClickUtil.isFastClick()) return;

        // The checks run in order and the first failing one shows its toast and stops. Lengths are
        // measured after trimming, so five characters are rejected and exactly six are accepted.
        if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入新密码");
        } else if (binding.etNewPassword.getText().toString().trim().length() < 6){
            ToastUtil.show(activityContext, "密码长度必须大于6位");
        } else if (binding.etConfirmPassword.getText().toString().trim().length() < 6) {
            ToastUtil.show(activityContext, "请输入确认密码");
        } else if (!binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
            ToastUtil.show(activityContext, "两次密码输入不一致");
        } else {
            // The phone number and code id are read again from the views, so they should still
            // hold the values that were verified; resetToken comes from showResetStep.
            presenter.resetPassword(
                    binding.tvSentCode.getCodeId(),
                    binding.etMobileNum.getText().toString().trim(),
                    resetToken,
                    binding.etNewPassword.getText().toString().trim()
            );
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Others
    ///////////////////////////////////////////////////////////////////////////

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Stores the token that onResetClicked later submits and swaps the verify layout out for the
     * new-password layout.
     */
    public void showResetStep(String resetToken) {
        this.resetToken = resetToken;

        binding.layoutAuth.setVisibility(View.GONE);
        binding.layoutResetPassword.setVisibility(View.VISIBLE);
    }
}
