/*
 * Edits a nickname prefilled from text, reports it to a NicknameCallback, then closes. Submit
 * rejects blank input and input longer than 24 GBK bytes with a toast, leaving the dialog open; a
 * valid entry is passed untrimmed. The prefill goes through the arguments so it is restored in
 * onCreate, where a host activity implementing NicknameCallback replaces a missing listener.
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
import com.teltevan.soulsoother.databinding.DialogInputNicknameBinding;

public class InputNicknameDialog extends DialogFragment {
    private DialogInputNicknameBinding binding;

    public interface NicknameCallback {
        void onNicknameSubmitted(String nickname);
    }

    private NicknameCallback listener;

    private String text;

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * GBK counts a Chinese character as 2 bytes and a letter or digit as 1. So 12 Chinese
     * characters (24 bytes) pass, 13 fail, and 10 Chinese plus 4 letters is exactly 24 and passes.
     * Surrounding spaces are ignored by the blank check but still count toward the byte limit.
     */
    private void onSubmitClick(View view) {
        try {
            if (binding.etNickname.getText().toString().trim().isEmpty()) {
                ToastUtil.show(getContext(), "请输入昵称");
                return;
            } else if (binding.etNickname.getText().toString().getBytes("GBK").length > 24) {
                ToastUtil.show(getContext(), "昵称过长，最长12个汉字或24个数字字母！");
                return;
            } else {
                if (listener != null)
                    listener.onNicknameSubmitted(binding.etNickname.getText().toString());
            }
        } catch (Exception e) {
            // Reached when encoding or the callback throws; the toast is shown and the dismiss
            // below still runs.
            ToastUtil.show(getContext(), "设置昵称失败请重试");
        }
        dismiss();
    }

    public static InputNicknameDialog newInstance(String text, NicknameCallback listener) {
        InputNicknameDialog dialog = new InputNicknameDialog();
        // Kept in the arguments too, since a recreated fragment gets only those.
        dialog.text = text;
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, String text, NicknameCallback listener) {
        if (!activity.isFinishing()) {
            InputNicknameDialog dialog = InputNicknameDialog.newInstance(text, listener);
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "inputNicknameDialog")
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
        // After recreation listener is null, so a host activity that implements NicknameCallback
        // takes its place.
        if (listener == null && getActivity() instanceof NicknameCallback) {
            listener = (NicknameCallback) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_nickname, container, false);

        binding.tvCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        if (!TextUtils.isEmpty(text)) {
            binding.etNickname.setText(text);
            // Cursor goes to the end of the prefilled nickname.
            binding.etNickname.setSelection(binding.etNickname.getText().length());
        }
        binding.tvSave.setOnClickListener(v -> {
            onSubmitClick(v);
        });
        binding.etNickname.requestFocus();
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
        // On a 1080 px screen the width is 1080 / 1.2 = 900 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);

        // Keeps the keyboard visible when the dialog opens, so the focused field can be typed in
        // at once, and resizes the window above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
