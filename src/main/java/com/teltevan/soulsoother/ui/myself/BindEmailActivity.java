/*
 * Binds an email address to the signed-in user. The send-code view mails a verification code to
 * the typed address and keeps the code id that results. Submit checks the address, that code id
 * and the typed code, then passes them with the user id to the presenter. onEmailBound then stores
 * the new address in the session and finishes with the address as the activity result.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityBindEmailBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.BindEmailPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ValidateUtil;

public class BindEmailActivity extends BaseActivity {

    private ActivityBindEmailBinding binding;
    private BindEmailPresenter presenter;
    /**
     * Read from the session in onCreate; its user id goes into the bind request, and onEmailBound
     * writes the new address into it.
     */
    private UserInfo userInfo;

    private void onBackClick(View v) {
        finish();
    }

    private void onSendCodeClick(View v) {
        // Taps inside the fast-click window are dropped, so a burst of taps sends a single code
        // request.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The address is trimmed before every check and use, so surrounding spaces neither pass
        // the empty test nor reach the send call; an empty field and a malformed one each get
        // their own toast.
        if (!binding.etEmail.getText().toString().trim().isEmpty()) {
            if (ValidateUtil.isEmail(binding.etEmail.getText().toString().trim())) {
                binding.tvSendCode.sendEmailCode(binding.etEmail.getText().toString().trim());
            } else {
                ToastUtil.show(activityContext, "邮箱账号格式错误");
            }
        } else {
            ToastUtil.show(activityContext, "请输入邮箱账号");
        }
    }

    private void onSubmitClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Checks run in a fixed order and stop at the first failure, each with one toast: empty
        // address, bad format, no code id yet, empty code, code shorter than four characters.
        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入邮箱账号");
            return;
        }
        if (!ValidateUtil.isEmail(binding.etEmail.getText().toString().trim())) {
            ToastUtil.show(activityContext, "邮箱账号格式错误");
            return;
        }
        // A null code id from the send-code view is treated as no code having been sent yet.
        if (binding.tvSendCode.getCodeId() == null) {
            ToastUtil.show(activityContext, "请先发送验证码到邮箱");
            return;
        }
        if (binding.etCode.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入验证码");
            return;
        }
        // Only a lower bound is checked: a three-character code is rejected, while any code of
        // four or more characters is passed on.
        if (binding.etCode.getText().toString().trim().length() < 4) {
            ToastUtil.show(activityContext, "验证码错误");
            return;
        }
        presenter.bindEmail(userInfo.getUserId(), binding.tvSendCode.getCodeId(),
                binding.etEmail.getText().toString().trim(),
                binding.etCode.getText().toString().trim());
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        // The caller receives RESULT_OK under request code 9013, with the bound address in the
        // EMAIL extra.
        activity.startActivityForResult(intent, 9013);
    }

    @Override
    protected void onContentReady() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void loadData() {
        // The presenter is created only here, and onSubmitClick calls it, so this must have run
        // before a submit.
        presenter = new BindEmailPresenter(this);
    }

    public void onEmailBound(String email) {
        // The cached user info is updated and saved before the result is set, so later reads of
        // the session see the new address.
        userInfo.setEmail(email);
        userSession.saveUserInfo(userInfo);
        Intent intent = new Intent();
        intent.putExtra("EMAIL", email);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        // Read before onContentReady wires the listeners, so no click can reach a handler while
        // userInfo is still null.
        userInfo = userSession.getUserInfo();
        binding.etEmail.requestFocus();
        onContentReady();
    }
}
