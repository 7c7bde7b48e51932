/*
 * Collects a QR code entry, a source entry, one more text field and a checkbox in a centered
 * dialog, and hands them to a QrCodeListener. show builds the fragment through newInstance, which
 * keeps the listener in a plain field, and adds it by tag. onCreateView wires the two text buttons
 * to close and submit, and onStart sizes the window and keyboard each time the dialog starts. The
 * listener is not written to instance state, so a dialog recreated by the fragment manager has
 * none, and submit then only dismisses.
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
import androidx.fragment.app.FragmentManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogInputQrcodeBinding;

public class InputQRCodeDialog extends DialogFragment {

    /**
     * Arguments arrive as the checkbox state, the untrimmed editThird text, the untrimmed
     * editFirst text and the trimmed editSecond text.
     */
    public interface QrCodeListener {
        void onSubmit(boolean showOnTop, String qrCodeUrl, String title, String wxNumber);
    }

    private QrCodeListener listener;
    private DialogInputQrcodeBinding binding;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * editThird and editFirst must be non-blank after trimming, while editSecond may be empty. A
     * blank required field shows a toast and returns before dismiss, so the dialog stays open for
     * correction. Any exception shows a toast and still falls through to dismiss.
     */
    private void onSubmitClick(View view) {
        try {
            if (binding.editThird.getText().toString().trim().isEmpty()){
                ToastUtil.showToast(getContext(), "请输入二维码内容");
                return;
            }
            if (binding.editFirst.getText().toString().trim().isEmpty()){
                ToastUtil.showToast(getContext(), "请输入来源");
                return;
            }
            if (listener != null){
                listener.onSubmit(binding.checkBox.isChecked(), binding.editThird.getText().toString(), binding.editFirst.getText().toString(),
                        binding.editSecond.getText().toString().trim());

            }
        }catch (Exception e){
            ToastUtil.showToast(getContext(), "设置失败请重试");
        }
        dismiss();
    }

    public  static  InputQRCodeDialog newInstance(QrCodeListener listener) {
        InputQRCodeDialog dialog = new InputQRCodeDialog();
        dialog.listener = listener;
        return  dialog;
    }

    /**
     * Nothing happens while the activity is finishing. commitAllowingStateLoss lets the add run
     * even after the activity saved its state, in which case the fragment can be missing after a
     * restore.
     */
    public static void show(AppCompatActivity activity, QrCodeListener listener) {
        if (!activity.isFinishing()){
            InputQRCodeDialog dialog = newInstance(listener);
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(dialog, "inputQRCodeDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before DialogFragment builds its Dialog, for the style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_qrcode,
                container, false);
        binding.textFirst.setOnClickListener(this::onCloseClick);
        binding.textSecond.setOnClickListener(this::onSubmitClick);
        // Focusing the QR field lets the forced keyboard from onStart open on it.
        binding.editThird.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Without a Dialog there is no window to size, so the rest is skipped.
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is screen width divided by 1.2 and truncated, for example 1080 px → 900 px.
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attributes);
        // The keyboard is forced open and the window resizes, so the dialog is moved up rather
        // than covered.
        window .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
