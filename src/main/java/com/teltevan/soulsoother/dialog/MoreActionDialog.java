/*
 * Shows a menu of four possible actions and routes each tap to one MoreActionListener method
 * before dismissing. copyView and replyView are always wired, and isOwner decides whether
 * deleteView or reportView is shown and clickable. show passes isOwner and the listener to
 * newInstance as plain fields, and onCreateView reads isOwner once. Neither field is written to
 * instance state, so after recreation isOwner is false and the listener is null.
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
import com.teltevan.soulsoother.databinding.DialogMoreActionBinding;

public class MoreActionDialog extends DialogFragment {

    /**
     * Methods do not follow view order: copyView calls onFirstOption, replyView calls
     * onFourthOption, deleteView calls onSecondOption and reportView calls onThirdOption.
     */
    public interface MoreActionListener {
        void onFirstOption();
        void onSecondOption();
        void onThirdOption();
        void onFourthOption();
    }

    /**
     * The default false shows reportView and hides deleteView.
     */
    private boolean isOwner = false;
    private MoreActionListener listener;
    private DialogMoreActionBinding binding;

    private void onFirstOptionClick(View view) {
        // listener may be null after recreation, so every handler checks it before calling.
        if (listener != null) {
            listener.onFirstOption();
        }
        dismiss();
    }

    /**
     * Bound to replyView; it reports onFourthOption.
     */
    private void onSecondOptionClick(View view) {
        if (listener != null) {
            listener.onFourthOption();
        }
        dismiss();
    }

    /**
     * Bound to deleteView, which is only clickable for an owner; it reports onSecondOption.
     */
    private void onThirdOptionClick(View view) {
        if (listener != null) {
            listener.onSecondOption();
        }
        dismiss();
    }

    /**
     * Bound to reportView, which is only clickable for a non-owner; it reports onThirdOption.
     */
    private void onFourthOptionClick(View view) {
        if (listener != null) {
            listener.onThirdOption();
        }
        dismiss();
    }

    public  static  MoreActionDialog newInstance(boolean isOwner, MoreActionListener listener) {
        MoreActionDialog dialog = new MoreActionDialog();
        dialog.isOwner = isOwner;
        dialog.listener = listener;
        return  dialog;
    }

    public static void show(AppCompatActivity activity, boolean isOwner, MoreActionListener listener) {
        if (!activity.isFinishing()){
            MoreActionDialog dialog = newInstance(isOwner, listener);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(dialog, "moreActionDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_more_action,
                container, false);
        binding.copyView.setOnClickListener(this::onFirstOptionClick);
        binding.replyView.setOnClickListener(this::onSecondOptionClick);
        // Only the visible one of deleteView and reportView gets a click listener, so the hidden
        // one never fires its option.
        if (isOwner){
            binding.deleteView.setVisibility(View.VISIBLE);
            binding.reportView.setVisibility(View.GONE);
            binding.deleteView.setOnClickListener(this::onThirdOptionClick);
        }else {
            binding.deleteView.setVisibility(View.GONE);
            binding.reportView.setVisibility(View.VISIBLE);
            binding.reportView.setOnClickListener(this::onFourthOptionClick);
        }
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
        // Same width rule as the input dialogs, screen width divided by 1.2, for example 1080 px →
        // 900 px. No soft input mode is set here.
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attributes);
    }
}
