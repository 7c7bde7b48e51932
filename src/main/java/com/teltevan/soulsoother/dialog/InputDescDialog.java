/*
 * Lets the user edit a description prefilled from the given text, hands the result to a
 * DescCallback, then closes. Submit rejects blank input and input over 200 bytes in GBK, keeping
 * the dialog open with a toast in both cases. The starting text travels in the fragment arguments
 * and is reread in onCreate. The listener comes from newInstance or, failing that, from a host
 * activity that implements DescCallback.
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
import com.teltevan.soulsoother.databinding.DialogInputDescBinding;

public class InputDescDialog extends DialogFragment {
    private DialogInputDescBinding binding;

    public interface DescCallback {
        void onDescSubmitted(String desc);
    }

    private DescCallback listener;

    private String text;

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * GBK encodes each Chinese character as 2 bytes and each ASCII letter or digit as 1. So 100
     * Chinese characters (200 bytes) pass, 101 (202 bytes) fail, and 80 Chinese plus 40 letters is
     * exactly 200 and passes. The untrimmed text is what gets passed on.
     */
    private void onSubmitClick(View view) {
        try {
            if (binding.etDesc.getText().toString().trim().isEmpty()) {
                ToastUtil.show(getContext(), "请输入签名");
                return;
            } else if (binding.etDesc.getText().toString().getBytes("GBK").length > 200) {
                ToastUtil.show(getContext(), "签名过长，最长100个汉字或200个数字字母！");
                return;
            } else {
                if (listener != null)
                    listener.onDescSubmitted(binding.etDesc.getText().toString());
            }
        } catch (Exception e) {
            // Any exception, such as from encoding or from the callback, ends here with a toast,
            // and the dialog is then still dismissed.
            ToastUtil.show(getContext(), "设置签名失败请重试");
        }
        dismiss();
    }

    public static InputDescDialog newInstance(String text, DescCallback listener) {
        InputDescDialog dialog = new InputDescDialog();
        // Stored both directly and in the arguments; the arguments copy is what survives
        // recreation and is read back in onCreate.
        dialog.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, String text, DescCallback listener) {
        if (!activity.isFinishing()) {
            InputDescDialog dialog = InputDescDialog.newInstance(text, listener);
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
        }
        // A recreated fragment has no listener from newInstance, so a host activity implementing
        // DescCallback is used instead; with neither, a valid submit only dismisses.
        if (listener == null && getActivity() instanceof DescCallback) {
            listener = (DescCallback) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_desc, container, false);

        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        if (!TextUtils.isEmpty(text)) {
            binding.etDesc.setText(text);
            // Places the cursor after the prefilled text.
            binding.etDesc.setSelection(binding.etDesc.getText().length());
        }
        binding.tvSave.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        binding.etDesc.requestFocus();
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
        // Width is the screen width divided by 1.2, e.g. 1080 px gives 900 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);

        // Together with requestFocus in onCreateView, keeps the keyboard shown on open and resizes
        // the window around it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
