/*
 * Edits a QQ number prefilled from text, hands the trimmed value to a QqCallback, then closes.
 * Submit keeps the dialog open with a toast for blank input, fewer than six characters, or text
 * that Long.parseLong cannot read. The prefill travels in the arguments and is restored in
 * onCreate. onCreate also takes the host activity as the callback when none was supplied.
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
import com.teltevan.soulsoother.databinding.DialogInputQqBinding;

public class InputQQDialog extends DialogFragment {
    private DialogInputQqBinding binding;

    public interface QqCallback {
        void onQqSubmitted(String qq);
    }

    private QqCallback listener;

    private String text;

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Trace: "12345" fails the length check, "12345a" passes the length check but fails parsing,
     * and "123456" passes and is sent. A 20-digit string such as 99999999999999999999 exceeds the
     * long range, so parsing also rejects it.
     */
    private void onSubmitClick(View view) {
        try {
            if (binding.etQq.getText().toString().trim().isEmpty()) {
                ToastUtil.show(getContext(), "请输入QQ号");
                return;
            } else {
                String qq = binding.etQq.getText().toString().trim();
                if (!TextUtils.isEmpty(qq)) {
                    if (qq.length() < 6) {
                        ToastUtil.show(getContext(), "QQ号错误！");
                        return;
                    }
                    try {
                        // Used only to validate; the parsed value is discarded and the string
                        // itself is passed on.
                        Long.parseLong(qq);
                    } catch (Exception e) {
                        ToastUtil.show(getContext(), "QQ号错误！");
                        return;
                    }
                }
                if (listener != null)
                    listener.onQqSubmitted(binding.etQq.getText().toString().trim());
            }
        } catch (Exception e) {
            // Catches anything thrown by the callback or the checks; after the toast the dialog
            // still dismisses.
            ToastUtil.show(getContext(), "设置QQ号失败请重试");
        }
        dismiss();
    }

    public static InputQQDialog newInstance(String text, QqCallback listener) {
        InputQQDialog dialog = new InputQQDialog();
        // Also stored in the arguments, which onCreate reads back after recreation.
        dialog.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, String text, QqCallback listener) {
        if (!activity.isFinishing()) {
            InputQQDialog dialog = InputQQDialog.newInstance(text, listener);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "inputQQDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
        // Without a listener from newInstance, a host activity implementing QqCallback is used;
        // with neither, a valid submit only dismisses.
        if (listener == null && getActivity() instanceof QqCallback) {
            listener = (QqCallback) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_qq, container, false);

        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        if (!TextUtils.isEmpty(text)) {
            binding.etQq.setText(text);
            // Puts the cursor after the prefilled number.
            binding.etQq.setSelection(binding.etQq.getText().length());
        }
        binding.tvSave.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        binding.etQq.requestFocus();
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
        // Screen width divided by 1.2, e.g. 1080 px gives 900 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);

        // With requestFocus in onCreateView, this opens the dialog with the keyboard shown and the
        // window resized for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
