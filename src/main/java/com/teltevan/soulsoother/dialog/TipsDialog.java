/*
 * Shows a titled message dialog with an optional negative button and a positive button, added to
 * an activity through a fragment transaction by the two static show methods. Those methods build
 * the instance through create, which fills the text and listener fields that onCreateView later
 * copies into the inflated binding. Settings read while the view is built, such as scrollable,
 * must be set before that happens. Button taps go through onNegativeClick and onPositiveClick to
 * the ClickListener, and dismissal reaches onDismiss, which notifies the DismissListener; only the
 * four strings survive recreation, through onSaveInstanceState and onCreateView.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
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
import com.teltevan.soulsoother.databinding.DialogTipsBinding;

public class TipsDialog extends DialogFragment {
    /**
     * Null until onCreateView inflates the layout; setContent dereferences it, so it only works
     * once the view exists.
     */
    private DialogTipsBinding binding;

    private String title;
    private CharSequence content;
    private String positiveText;
    private String negativeText;
    private ClickListener listener;
    /**
     * Applies only to the positive button; the negative button always dismisses.
     */
    private boolean dismissOnClick = true;
    private DismissListener dismissListener;
    /**
     * Read in onStart; when false, neither an outside tap nor the back key closes the dialog.
     */
    private boolean cancelOnTouchOutside = true;
    /**
     * Read only in onCreateView, so changing it after the view is built has no visible effect.
     */
    private boolean scrollable = false;

    /**
     * Dismisses before notifying the listener, so the callback runs with the dialog already
     * closing; an exception from dismiss is ignored so the callback still fires.
     */
    private void onNegativeClick(View view) {
        try {
            this.dismiss();
        } catch (Exception ignore) {
        }
        if (listener != null) {
            listener.onNegative();
        }
    }

    /**
     * The order is the reverse of the negative path: the listener runs first, and the dialog
     * closes afterwards only when dismissOnClick is set.
     */
    private void onPositiveClick(View view) {
        if (listener != null) {
            listener.onPositive();
        }
        if (dismissOnClick) {
            try {
                dismiss();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Shared builder for both show methods; scrollable, dismissOnClick and the dismiss listener
     * stay at their defaults until the caller sets them on the returned instance.
     */
    private static TipsDialog create(String title, CharSequence content, String negativeText,
                                     String positiveText, boolean cancelOnTouchOutside, ClickListener listener) {
        TipsDialog tipsDialog = new TipsDialog();
        tipsDialog.title = title;
        tipsDialog.content = content;
        tipsDialog.cancelOnTouchOutside = cancelOnTouchOutside;
        tipsDialog.negativeText = negativeText;
        tipsDialog.positiveText = positiveText;
        tipsDialog.listener = listener;
        return tipsDialog;
    }

    /**
     * Returns null without adding anything when the activity is finishing; otherwise
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state.
     * Outside taps and the back key always close a dialog shown this way.
     */
    public static TipsDialog show(AppCompatActivity activity, String title, CharSequence content, String negativeText,
                                          String positiveText, ClickListener listener) {
        if (activity.isFinishing()) {
            return null;
        }
        TipsDialog tipsDialog = create(title, content, negativeText, positiveText, true, listener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(tipsDialog, "tipsDialog").commitAllowingStateLoss();
        return tipsDialog;
    }

    /**
     * Same as show, but the caller chooses cancelOnTouchOutside, and the fragment is tagged
     * "TipsDialog" rather than "tipsDialog", so a lookup by tag must use the tag of the method
     * that added it.
     */
    public static TipsDialog showCancelable(AppCompatActivity activity, String title, CharSequence content,
                                            String negativeText, String positiveText, boolean cancelOnTouchOutside,
                                            ClickListener listener) {
        if (activity.isFinishing()) {
            return null;
        }
        TipsDialog tipsDialog = create(title, content, negativeText, positiveText, cancelOnTouchOutside, listener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().add(tipsDialog, "TipsDialog").commitAllowingStateLoss();
        return tipsDialog;
    }

    /**
     * Updates the field and the view together; calling this before onCreateView fails because
     * binding is still null.
     */
    public void setContent(CharSequence content) {
        this.content = content;
        binding.tvTipsContent.setText(content);
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * onNegative can only fire when negative text was given, because the negative button is hidden
     * otherwise.
     */
    public interface ClickListener {
        void onPositive();

        void onNegative();
    }

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the four strings come back from the bundle written by
        // onSaveInstanceState; content returns as a plain String, so any spans in the original
        // CharSequence are lost, and the listeners and flags are back at their field defaults.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("TITLE");
            content = savedInstanceState.getString("CONTENT");
            negativeText = savedInstanceState.getString("NEGATIVE_BUTTON");
            positiveText = savedInstanceState.getString("POSITIVE_BUTTON");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tips, container, false);
        binding.tvTitle.setText(title);
        binding.tvTipsContent.setText(content);
        binding.tvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The scrolling method replaces the link method, so links in scrollable content cannot be
        // tapped.
        if (scrollable) {
            binding.tvTipsContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Null negative text hides that button entirely; the positive button is always shown, even
        // when its text is null.
        if (negativeText != null) {
            binding.tvNegative.setVisibility(View.VISIBLE);
            binding.tvNegative.setText(negativeText);
            binding.tvNegative.setOnClickListener(view -> onNegativeClick(view));
        } else {
            binding.tvNegative.setVisibility(View.GONE);
        }
        binding.tvPositive.setText(positiveText);
        binding.tvPositive.setOnClickListener(view -> onPositiveClick(view));
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener runs before the fragment's own dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Clearing first leaves only these four keys plus whatever super adds; the key names
            // must match those read in onCreateView.
            outState.clear();
            outState.putString("TITLE", title);
            outState.putString("CONTENT", content.toString());
            outState.putString("NEGATIVE_BUTTON", this.negativeText);
            outState.putString("POSITIVE_BUTTON", positiveText);
        } catch (Exception ignore) {
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // When cancelOnTouchOutside is true, the dialog keeps its default outside-tap and back-key
        // behaviour.
        if (!cancelOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(false);
            // Swallow the back key so the dialog cannot be closed that way
            dialog.setOnKeyListener((dialog1, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN));
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width divided by 1.2 and truncated: a 1080-pixel-wide screen
        // gives 1080 / 1.2 = 900 pixels. The height follows the content.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A fully transparent window background lets the inflated layout's own background show
        // without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }
}
