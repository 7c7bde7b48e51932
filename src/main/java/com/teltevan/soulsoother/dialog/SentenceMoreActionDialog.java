/*
 * Bottom action sheet inflated from dialog_sentence_more_action. showDialog creates it, stores the
 * two visibility flags and the listener, and adds it to the activity unless the activity is
 * finishing. onCreateView hides the favorite and delete rows according to those flags and routes
 * every row to onActionClick. onActionClick closes the sheet first and then dispatches on the
 * tapped view's ID. onStart restyles the window into a full-width bar at the bottom with a
 * transparent background.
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
import com.teltevan.soulsoother.util.ClickUtil;

/**
 * More actions on a sentence: copy and report always, "favorite" (收录) and delete only when
 * asked for. Each choice closes the dialog and goes to the listener.
 */
public class SentenceMoreActionDialog extends DialogFragment {

    public interface SentenceMoreActionListener {
        void onCopy();

        void onFavorite();

        void onReport();

        void onDelete();
    }

    private boolean showFavorite;
    private boolean showDelete;
    private SentenceMoreActionListener listener;

    public static SentenceMoreActionDialog showDialog(AppCompatActivity activity, boolean showFavorite, boolean showDelete,
                                                      SentenceMoreActionListener listener) {
        SentenceMoreActionDialog dialog = new SentenceMoreActionDialog();
        dialog.showFavorite = showFavorite;
        dialog.showDelete = showDelete;
        dialog.listener = listener;
        // The add is skipped while the activity is finishing, but the dialog object is still
        // returned unattached. commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "SentenceMoreActionDialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    private void onActionClick(View view) {
        // A second tap within ClickUtil's window is dropped, and the sheet stays open.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Dismisses before calling the listener, so a callback that opens another dialog or screen
        // does not run beneath this sheet; the sheet also closes when the listener is null.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        // Rows are told apart by view ID, so a new row needs its own branch here as well as a
        // click listener in onCreateView.
        int id = view.getId();
        if (id == R.id.sentenceMoreCopy) {
            listener.onCopy();
        } else if (id == R.id.sentenceMoreFavorite) {
            listener.onFavorite();
        } else if (id == R.id.sentenceMoreReport) {
            listener.onReport();
        } else if (id == R.id.sentenceMoreDelete) {
            listener.onDelete();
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
        View root = inflater.inflate(R.layout.dialog_sentence_more_action, container, false);
        root.findViewById(R.id.sentenceMoreCopy).setOnClickListener(this::onActionClick);
        root.findViewById(R.id.sentenceMoreReport).setOnClickListener(this::onActionClick);
        View favorite = root.findViewById(R.id.sentenceMoreFavorite);
        favorite.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
        // The listener is attached even when the row is GONE; a hidden view receives no taps, so
        // it has no effect.
        favorite.setOnClickListener(this::onActionClick);
        View delete = root.findViewById(R.id.sentenceMoreDelete);
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(this::onActionClick);
        // Cancel closes the sheet without telling the listener.
        root.findViewById(R.id.sentenceMoreCancel).setOnClickListener(v -> dismissAllowingStateLoss());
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
