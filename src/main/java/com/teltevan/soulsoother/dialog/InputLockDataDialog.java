/*
 * Collects a short text, prefilled from text and hinted with hint, and passes it to a
 * LockDataCallback before closing. Submit is ignored while ClickUtil reports a fast click. It then
 * rejects blank input and anything over 50 GBK bytes, each with a toast that leaves the dialog
 * open. Both strings are kept in the arguments and reread in onCreate. A host activity
 * implementing LockDataCallback stands in when no listener was given.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teltevan.soulsoother.databinding.DialogLackDataBinding;
import com.teltevan.soulsoother.util.ClickUtil;

public class InputLockDataDialog extends DialogFragment {
    private DialogLackDataBinding binding;

    public interface LockDataCallback {
        void onLockDataSubmitted(String data);
    }

    private LockDataCallback listener;

    private String text;
    private String hint;

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The limit is 50 GBK bytes: 25 Chinese characters at 2 bytes each pass and 26 (52 bytes)
     * fail, while 20 Chinese plus 10 digits is exactly 50 and passes. The untrimmed text is what
     * the callback receives.
     */
    private void onSubmitClick(View view) {
        // A tap that ClickUtil counts as too fast returns before any check, so the dialog stays
        // open.
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            if (binding.descInput.getText().toString().trim().isEmpty()) {
                ToastUtil.show(getContext(), "请输入缺省内容");
                return;
            } else if (binding.descInput.getText().toString().getBytes("GBK").length > 50) {
                ToastUtil.show(getContext(), "内容过长，最长25个汉字或50个数字字母！");
                return;
            } else {
                if (listener != null)
                    listener.onLockDataSubmitted(binding.descInput.getText().toString());
            }
        } catch (Exception e) {
            // An exception from encoding or the callback shows this toast, and the dialog is still
            // dismissed below.
            ToastUtil.show(getContext(), "提交失败请重试");
        }
        dismiss();
    }

    public static InputLockDataDialog newInstance(String text, String hint, LockDataCallback listener) {
        InputLockDataDialog dialog = new InputLockDataDialog();
        dialog.text = text;
        // Like text, hint is also put in the arguments so onCreate can restore both after
        // recreation.
        dialog.hint = hint;
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putString("hint", hint);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, String text, String hint, LockDataCallback listener) {
        if (!activity.isFinishing()) {
            InputLockDataDialog dialog = InputLockDataDialog.newInstance(text, hint, listener);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "inputDescDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
        if (getArguments() != null) {
            text = getArguments().getString("text");
            hint = getArguments().getString("hint");
        }
        // Falls back to the host activity only when no listener was set, as after recreation; with
        // neither, a valid submit just dismisses.
        if (listener == null && getActivity() instanceof LockDataCallback) {
            listener = (LockDataCallback) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_lack_data, container, false);

        binding.cancelView.setOnClickListener(v -> {
            onCancelClick(v);
        });
        if (!TextUtils.isEmpty(text)) {
            binding.descInput.setText(text);
            binding.descInput.setSelection(binding.descInput.getText().length());
        }
        // Set even when hint is null, which leaves the field with no hint.
        binding.descInput.setHint(hint);
        binding.saveView.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        binding.descInput.requestFocus();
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
        // A 1080 px screen gives 1080 / 1.2 = 900 px wide; height follows the content.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);

        // Opens with the keyboard up, matching the requestFocus call in onCreateView, and resizes
        // the window for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
