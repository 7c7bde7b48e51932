/*
 * Asks for an account entry twice in a centered dialog and passes the trimmed value to
 * ZfbListener.onSubmit only when both entries match. show adds the fragment by tag after
 * newInstance stores the listener in a plain field. onCreateView wires cancel and save, and
 * onStart sizes the window and keyboard. It saves no instance state and has no activity fallback,
 * so a recreated dialog has no listener and saving then shows an error toast and closes.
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
import com.teltevan.soulsoother.databinding.DialogInputZfbBinding;

public class InputZfbDialog extends DialogFragment {

    public interface ZfbListener {
        void onSubmit(String zfb);
    }


    private ZfbListener listener;
    private DialogInputZfbBinding binding;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Checks run in order: missing listener, empty first entry, then mismatch. Both entries are
     * compared after trimming, so "  abc" and "abc " match and "abc" is what is sent. Empty or
     * mismatched input returns early and leaves the dialog open, while a missing listener or an
     * exception shows a toast and the dialog closes.
     */
    private void onSubmitClick(View view) {
        if (listener != null){
            try {
                if (binding.zfbInput.getText().toString().trim().isEmpty()){
                    ToastUtil.showToast(getContext(), "请输入支付宝收款账号");
                    return;
                }
                if (!binding.zfbInput.getText().toString().trim().equals(binding.zfbInputSecond.getText().toString().trim())){
                    ToastUtil.showToast(getContext(), "两次输入内容不一致！");
                    return;
                }
                listener.onSubmit(binding.zfbInput.getText().toString().trim());
            }catch (Exception e){
                ToastUtil.showToast(getContext(), "获取输入内容出错，请重试");
            }
        }else {
            ToastUtil.showToast(getContext(), "对话框错误，请重新点击兑换！");
        }
        dismiss();
    }

    public  static  InputZfbDialog newInstance(ZfbListener listener) {
        InputZfbDialog dialog = new InputZfbDialog();
        dialog.listener = listener;
        return  dialog;
    }

    public static void show(AppCompatActivity activity, ZfbListener listener) {
        if (!activity.isFinishing()){
            InputZfbDialog dialog = newInstance(listener);
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(dialog, "InputZfbDialog").commitAllowingStateLoss();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_zfb,
                container, false);
        binding.cancelView.setOnClickListener(this::onCloseClick);
        binding.saveView.setOnClickListener(this::onSubmitClick);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // For example a 1440 px wide screen gives a 1200 px wide dialog, with the fraction
        // truncated by the int cast.
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attributes);
        // The keyboard is forced visible and the window resizes so both entry fields stay
        // reachable.
        window .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
