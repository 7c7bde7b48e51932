/*
 * Shows a full-width sheet at the bottom of the screen with two choices for one sentence, and
 * reports the tap to a listener. showDialog builds the fragment, stores the sentence and listener
 * in fields and adds the fragment through the activity's fragment manager. onCreate sets the
 * no-title style, onCreateView wires both rows and onStart sizes the window. Each row handler
 * drops fast repeat taps, dismisses the sheet, then calls the matching listener method with the
 * stored sentence.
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogShareModeBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.util.ClickUtil;

/**
 * Asks how a sentence is shared: as a card (primary) or as a theme card (secondary).
 */
public class ShareModeDialog extends DialogFragment {

    public interface ShareModeListener {
        /** Share as a card. */
        void onPrimaryAction(SentenceInfo sentence);

        /** Share as a theme card. */
        void onSecondaryAction(SentenceInfo sentence);
    }

    private DialogShareModeBinding binding;
    /**
     * These are set only by showDialog and are not kept in the arguments bundle, so an instance
     * the fragment manager recreates on its own starts with both null.
     */
    private SentenceInfo sentence;
    private ShareModeListener listener;

    public static ShareModeDialog showDialog(AppCompatActivity activity, SentenceInfo sentence, ShareModeListener listener) {
        ShareModeDialog dialog = new ShareModeDialog();
        dialog.sentence = sentence;
        dialog.listener = listener;
        // A finishing activity gets no transaction; the dialog object is still returned but is
        // never shown. commitAllowingStateLoss lets the add go through even after the activity has
        // saved its state, where commit would throw.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "ShareModeDialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    private void onShareCardClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The sheet is dismissed first, so whatever the listener opens comes after this sheet is
        // already on its way out.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onPrimaryAction(sentence);
        }
    }

    private void onShareThemeClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onSecondaryAction(sentence);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the Dialog is built, and DialogFragment builds it after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_mode, container, false);
        binding.layoutShareCard.setOnClickListener(this::onShareCardClick);
        binding.layoutShareTheme.setOnClickListener(this::onShareThemeClick);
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
        // Window sizing waits for onStart because the Dialog and its window exist only after
        // onCreateDialog. The transparent background lets the layout's own shape show at the
        // bottom edge in place of the default dialog frame.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }
}
