/*
 * Builds a plain list dialog from the framework AlertDialog with a single item. Tapping that item
 * calls onDelete on the listener given to newInstance, and the list dialog closes itself on the
 * tap.
 */
package com.teltevan.soulsoother.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The owner's actions on an ana: a single "delete" entry, reported to the listener.
 */
public class AnaActionDialog extends DialogFragment {
    /**
     * Set only through newInstance; while it is null, a tap just closes the dialog.
     */
    private AnaActionListener listener;

    public interface AnaActionListener {
        void onDelete();
    }

    public static AnaActionDialog newInstance(AnaActionListener listener) {
        AnaActionDialog dialog = new AnaActionDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }
                })
                .create();
    }
}
