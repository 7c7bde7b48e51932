/*
 * A modal progress dialog fragment that shows one message taken from its arguments.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public class LoadingDialog extends DialogFragment {

    /**
     * Skipping super also drops DialogFragment's own saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is deliberately not saved
    }

    public LoadingDialog() {
    }

    public static LoadingDialog newInstance(String message) {
        LoadingDialog d = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        d.setArguments(args);
        return d;
    }

    private String getMessage() {
        return getArguments().getString("message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getMessage());
        // Outside touches are ignored, but the back key is left alone.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
