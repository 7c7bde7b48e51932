/*
 * Builds an alert dialog with a title, a message and up to two buttons. The two factories put the
 * texts into the fragment arguments and keep the click listeners in fields. onCreateDialog reads
 * them back and adds a button only when its text is non-empty. When the dismissible flag is off,
 * it also blocks outside touches and the back key.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;

public class ConfirmDialog extends DialogFragment {

    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    /**
     * This is read in onCreateDialog, so setDismissible must be called before the dialog is
     * created. A recreated dialog takes the value from the saved state instead.
     */
    private boolean cancelable = true;

    /**
     * Because super is not called, the DialogFragment's own state is skipped as well. Only the
     * dismissible flag is kept, for onCreateDialog of a recreated dialog; the listeners can't be.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // deliberately nothing else is saved
        outState.putBoolean("cancelable", cancelable);
    }

    /**
     * This leaves the arguments unset, but the getters below need them, so instances come from the
     * factories.
     */
    public ConfirmDialog() {
    }

    public void setDismissible(boolean isDismissible) {
        cancelable = isDismissible;
    }

    /**
     * 1，标题，2，信息，3，积极按钮文本，4、积极按钮点击事件，5，消极按钮文本，6、消极按钮点击事件
     */
    public static ConfirmDialog newInstanceWithNegative(String title,
                                                        String message,
                                                        String positiveText,
                                                        DialogInterface.OnClickListener positiveListener,
                                                        String negativeText,
                                                        DialogInterface.OnClickListener negativeListener) {
        ConfirmDialog d = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positiveButton", positiveText);
        args.putString("negativeButton", negativeText);
        d.setArguments(args);
        d.positiveListener = positiveListener;
        d.negativeListener = negativeListener;
        return d;
    }


    /**
     * No negative text is stored, so a dialog built from this factory has only a positive button.
     */
    public static ConfirmDialog newInstance(String title,
                                            String message,
                                            String positiveText,
                                            DialogInterface.OnClickListener positiveListener) {
        ConfirmDialog d = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positiveButton", positiveText);
        d.setArguments(args);
        d.positiveListener = positiveListener;
        return d;
    }

    /**
     * getArguments() must be non-null here. A missing key yields null, which skips that button.
     */
    private String getNegativeButton() {
        return getArguments().getString("negativeButton");
    }

    private String getPositiveButton() {
        return getArguments().getString("positiveButton");
    }

    private String getTitle() {
        return getArguments().getString("title");
    }

    private String getMessage() {
        return getArguments().getString("message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved value overrides the field so a recreated dialog keeps the flag. It defaults to
        // dismissible.
        if (savedInstanceState != null) {
            cancelable = savedInstanceState.getBoolean("cancelable", true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                //设置标题
                .setTitle(getTitle())
                //设置信息
                .setMessage(getMessage());
        //设置消极按钮
        if (getNegativeButton() != null && !getNegativeButton().equals("")) {
            // A null listener still adds the button, which then just closes the dialog when
            // tapped.
            builder.setNegativeButton(getNegativeButton(), negativeListener);
        }
        //设置积极按钮
        if (getPositiveButton() != null && !getPositiveButton().equals("")) {
            builder.setPositiveButton(getPositiveButton(), positiveListener);
        }
        Dialog dialog = builder.create();
        // Only the non-dismissible case changes anything; otherwise the builder's default cancel
        // behaviour stays.
        if (!cancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back presses with repeat count 0, both key down and key up, are consumed so
                    // back does not close the dialog. Every other key passes through.
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });

        }
        return dialog;
    }
}
