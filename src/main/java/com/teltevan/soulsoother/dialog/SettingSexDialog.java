/*
 * Bottom sheet built from dialog_setting_sex with male, female and cancel rows. showDialog adds it
 * to the activity unless the activity is finishing. A male or female tap goes through select,
 * which closes the sheet and then reports 1 or 2 to the listener; cancel only closes it. onStart
 * stretches the window to full width at the bottom over a transparent background.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;

/**
 * Picks the user's sex: 1 for male, 2 for female.
 */
public class SettingSexDialog extends DialogFragment {

    public interface SettingSexListener {
        void onSexSelected(int sex);
    }

    private SettingSexListener listener;

    public static SettingSexDialog showDialog(AppCompatActivity activity, SettingSexListener listener) {
        SettingSexDialog dialog = new SettingSexDialog();
        dialog.listener = listener;
        // The dialog is returned even when the activity is finishing and nothing was added.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "SettingSexDialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    /**
     * Dismisses before reporting, so the listener runs after the sheet has started closing; no
     * fast-click check is made here.
     */
    private void select(int sex) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onSexSelected(sex);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_setting_sex, container, false);
        root.findViewById(R.id.settingSexMale).setOnClickListener(v -> select(1));
        root.findViewById(R.id.settingSexFemale).setOnClickListener(v -> select(2));
        // Cancel closes the sheet without calling the listener, so the caller gets no callback at
        // all.
        root.findViewById(R.id.settingSexCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; the window is then left
        // unstyled.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }
}
