/*
 * Asks for a password, passes the trimmed entry to a PasswordCallback, then closes. Blank input,
 * and input shorter than six characters after trimming, are rejected with a toast and keep the
 * dialog open. Nothing is put in the arguments. The listener comes from newInstance, or in
 * onCreateView from the host activity if it implements PasswordCallback.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogInputPasswordBinding;

public class InputPasswordDialog extends DialogFragment {
    private DialogInputPasswordBinding binding;

    public interface PasswordCallback {
        void onPasswordSubmitted(String password);
    }

    private PasswordCallback listener;

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Length is checked after trimming: "12345" is refused, while "  123456  " trims to six
     * characters and is sent as "123456". With a null listener the call throws, the catch shows
     * the retry toast, and the dialog is dismissed either way.
     */
    private void onSubmitClick(View view) {
        try {
            if (binding.etPassword.getText().toString().trim().isEmpty()) {
                ToastUtil.show(getContext(), "请输入密码");
                return;
            } else if (binding.etPassword.getText().toString().trim().length() < 6) {
                ToastUtil.show(getContext(), "密码错误");
                return;
            } else {
                listener.onPasswordSubmitted(binding.etPassword.getText().toString().trim());
            }
        } catch (Exception e) {
            ToastUtil.show(getContext(), "获取输入内容出错，请重试");
        }
        dismiss();
    }

    public static InputPasswordDialog newInstance(PasswordCallback listener) {
        InputPasswordDialog dialog = new InputPasswordDialog();
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, PasswordCallback listener) {
        if (!activity.isFinishing()) {
            InputPasswordDialog dialog = InputPasswordDialog.newInstance(listener);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "InputPasswordDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_password, container, false);
        // Done here rather than in onCreate, so it runs each time the view is built; a listener
        // given to newInstance is kept.
        if (listener == null) {
            try {
                // A host that is not a PasswordCallback throws ClassCastException here, which is
                // swallowed and leaves listener null.
                listener = (PasswordCallback) getActivity();
            } catch (Exception e) {
                // the hosting activity does not implement the callback
            }
        }
        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        binding.tvSave.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 900 px wide on a 1080 px screen (1080 / 1.2).
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);

        // Shows the keyboard on open and resizes the window to fit above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
