/*
 * Edits the fill-in text of a SystemNotificationInfo in a centered dialog and returns the updated
 * object through ReplyListener.onSave. show and newInstance supply the info and listener as plain
 * fields. onSaveInstanceState stores info under SYSTEM_NOTIFICATION_INFO, and onCreateView reads
 * it back when the field is empty and falls back to the host activity as listener. onCreateView
 * also pre-fills the text box and hint from info. onSaveClick writes the typed text into that same
 * info object before handing it to the listener.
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
import androidx.fragment.app.FragmentManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogReplySystemMsgBinding;
import com.teltevan.soulsoother.model.SystemNotificationInfo;

public class InputReplySystemMsgDialog extends DialogFragment {

    public interface ReplyListener {
        void onSave(SystemNotificationInfo info);
    }

    /**
     * Read for the initial text and hint, and mutated by onSaveClick through setFillInDesc.
     */
    private SystemNotificationInfo info;
    private ReplyListener listener;
    private DialogReplySystemMsgBinding binding;

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Whitespace-only text shows a toast and returns without dismissing. The stored text is the
     * untrimmed input. With no listener, info is left unchanged and the dialog just closes. Any
     * exception shows a toast and still dismisses.
     */
    private void onSaveClick(View view) {
        try {
            if (binding.descEditText.getText().toString().trim().isEmpty()){
                ToastUtil.showToast(getContext(), "请输入需要填写的信息");
                return;
            }
            if (listener != null){
                info.setFillInDesc(binding.descEditText.getText().toString());
                listener.onSave(info);
            }
        }catch (Exception e){
            ToastUtil.showToast(getContext(), "保存失败请重试");
        }
        dismiss();
    }

    public  static  InputReplySystemMsgDialog newInstance(SystemNotificationInfo info, ReplyListener listener) {
        InputReplySystemMsgDialog dialog = new InputReplySystemMsgDialog();
        dialog.info = info;
        dialog.listener = listener;
        return  dialog;
    }

    public static void show(AppCompatActivity activity, SystemNotificationInfo info, ReplyListener listener) {
        if (!activity.isFinishing()){
            InputReplySystemMsgDialog dialog = newInstance(info, listener);
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(dialog, "inputReplySystemMsgDialog").commitAllowingStateLoss();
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reply_system_msg,
                container, false);

        // A restored fragment starts with info null, so it is read back from the key written in
        // onSaveInstanceState.
        if (info == null && savedInstanceState != null ){
            info = savedInstanceState.getParcelable("SYSTEM_NOTIFICATION_INFO");
        }

        if (listener == null){
            // The host activity must implement ReplyListener when no listener was passed,
            // otherwise this cast throws ClassCastException.
            listener = (ReplyListener) getActivity();
        }
        binding.cancelText.setOnClickListener(this::onCloseClick);
        // Existing text is restored and the cursor moved to its end, so typing appends instead of
        // inserting at the start.
        if (info != null && !TextUtils.isEmpty(info.getFillInDesc())){
           binding.descEditText.setText(info.getFillInDesc());
           binding.descEditText.setSelection(binding.descEditText.getText().length());
        }
        if (info != null){
            // The hint comes from info whenever info exists, even when text was pre-filled.
            binding.descEditText.setHint(info.getFillInTips());
        }
        binding.saveText.setOnClickListener(this::onSaveClick);
        binding.descEditText.requestFocus();

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            if (info != null){
                // Clearing drops any entries already in the Bundle before the key is added and
                // super writes the fragment's own state. When info is null nothing is cleared or
                // added and only super runs.
                outState.clear();
                outState.putParcelable("SYSTEM_NOTIFICATION_INFO", info);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception e){}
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
        // Same sizing as the QR dialog, for example a 720 px wide screen gives 600 px.
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attributes);
        // Forcing the keyboard open and resizing keeps the save and cancel views above it.
        window .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
