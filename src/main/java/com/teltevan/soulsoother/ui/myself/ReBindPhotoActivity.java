/*
 * Screen for changing the bound phone number, which needs email verification first. setupViewPager
 * checks whether an email is bound, shows a tip with the masked phone number, and shows either the
 * code-entry layout or a bind-email button. onContentReady then attaches click listeners for
 * whichever branch is visible, so it has to run after setupViewPager. A code that passes the
 * checks goes to ReBindPresenter, and results from child screens are passed back to the caller
 * with setResult.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityReBindPhotoBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.ReBindPresenter;
import com.teltevan.soulsoother.util.ClickUtil;

/**
* <pre>
*     desc   : 该功能用来换绑手机
* </pre>
*/
public class ReBindPhotoActivity extends BaseActivity {

    private ActivityReBindPhotoBinding binding;
    private UserInfo userInfo;
    /**
     * Set by setupViewPager and read by onContentReady to decide which listeners to attach.
     */
    private boolean hasEmailBound = false;
    private ReBindPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_bind_photo);
        userInfo = userSession.getUserInfo();
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void loadData() {
        // The presenter is created here rather than in onCreate; onConfirmClick depends on it
        // existing.
        presenter = new ReBindPresenter(this);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(v -> onBackClick(v));
        // Only the controls of the visible branch get listeners. After an email is bound,
        // onActivityResult runs this again so the code-entry controls get theirs.
        if (hasEmailBound) {
            binding.tvSentCode.setOnClickListener(v -> onSendCodeClick(v));
            binding.tvAuth.setOnClickListener(v -> onConfirmClick(v));
        } else {
            binding.tvBindEmail.setOnClickListener(v->onBindEmailClick(v));
        }
    }

    @Override
    protected void setupViewPager() {
        // the phone number is shown with its middle four digits masked
        if (userInfo.getEmail() == null || TextUtils.isEmpty(userInfo.getEmail())) {
            hasEmailBound = false;
            try {
                // For a user name of 12345678901 the regex gives 123****8901. If getUserName
                // throws, for example on null, the catch shows the name unmasked.
                binding.tvTips.setText("当前已绑定手机号码为" + userInfo.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，如果您需要换绑手机号，请先绑定邮箱！");
            } catch (Exception e) {
                binding.tvTips.setText("当前已绑定手机号码为" + userInfo.getUserName() + "，如需换绑手机号我们将发送验证码至您的邮箱" + userInfo.getEmail() + "进行帐号验证。验证成功后即可换绑！");
            }
            binding.layoutAuth.setVisibility(View.GONE);
            binding.tvBindEmail.setVisibility(View.VISIBLE);
        } else {
            hasEmailBound = true;
            try {
                binding.tvTips.setText("当前已绑定手机号码为" + userInfo.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + "，如需换绑手机号我们将发送验证码至您的邮箱" + userInfo.getEmail() + "进行帐号验证。验证成功后即可换绑！");
            } catch (Exception e) {
                binding.tvTips.setText("当前已绑定手机号码为" + userInfo.getUserName() + "，如需换绑手机号我们将发送验证码至您的邮箱" + userInfo.getEmail() + "进行帐号验证。验证成功后即可换绑！");
            }
            binding.layoutAuth.setVisibility(View.VISIBLE);
            binding.tvBindEmail.setVisibility(View.GONE);
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSendCodeClick(View v) {
        // The send-code view sends a code to the bound email and keeps the code id that
        // onConfirmClick checks.
        binding.tvSentCode.sendEmailCode(userInfo.getEmail());
    }

    private void onConfirmClick(View v) {
        // Repeated fast taps are ignored.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Checks run in order: a code must have been sent, the entry must be non-empty after
        // trimming, and it must be at least 4 characters long. For example, " 12 " trims to "12",
        // whose length of 2 gives the error toast.
        if (binding.tvSentCode.getCodeId() == null) {
            ToastUtil.show(activityContext, "请先发送验证码到邮箱");
            return;

        }
        if (binding.etCode.getText().toString().trim().isEmpty()) {
            ToastUtil.show(activityContext, "请输入验证码");
            return;
        }
        if (binding.etCode.getText().toString().trim().length() < 4) {
            ToastUtil.show(activityContext, "验证码错误");
            return;
        }
        presenter.verifyEmailCode(
                binding.tvSentCode.getCodeId(),
                "" + userInfo.getUserId(),
                userInfo.getEmail(),
                binding.etCode.getText().toString().trim()
        );
    }

    private void onBindEmailClick(View v){
        BindEmailActivity.start(this);
    }

    public static void start(Activity context) {
        Intent newIntent = new Intent(context, ReBindPhotoActivity.class);
        // The caller receives this screen's result under request code 9014.
        context.startActivityForResult(newIntent, 9014);
    }

    public void onBindPhoneClick() {
        BindPhoneActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // An EMAIL result updates the in-memory userInfo and re-runs setup and listeners so
            // the screen switches to code entry. It also hands the email back to the caller
            // without finishing.
            if (requestCode == 9013) {
                if (data != null) {
                    String email = data.getStringExtra("EMAIL");
                    if (email != null) {
                        try {
                            userInfo.setEmail(email);
                            setupViewPager();
                            onContentReady();
                            Intent intent = new Intent();
                            intent.putExtra("EMAIL", email);
                            setResult(Activity.RESULT_OK, intent);
                        } catch (Exception e) {
                        }

                    }
                }

            } else if (requestCode == 9012) {
                // A USERNAME result passes the new user name and the current email back to the
                // caller and closes this screen.
                String userName = data.getStringExtra("USERNAME");
                Intent intent = new Intent();
                intent.putExtra("USERNAME", userName);
                intent.putExtra("EMAIL", userInfo.getEmail());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

}
