/*
 * Builds a list dialog of four labelled choices. Positions 0 to 3 map, in order, to onDelete,
 * onReplace, onInsertBeforeSection and onInsertAfterSection. The section view and the listener are
 * held in fields set by newInstance, and the view is passed unchanged to whichever callback is
 * picked.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Actions on an image section of the rich editor: delete it, replace its picture, or insert a
 * text section before or after it. Each choice reports the section's view to the listener.
 */
public class SectionActionDialog extends DialogFragment {
    private View section;
    private SectionActionListener listener;

    public interface SectionActionListener {
        void onDelete(View v);

        void onReplace(View v);

        void onInsertBeforeSection(View v);

        void onInsertAfterSection(View v);
    }

    public static SectionActionDialog newInstance(View section, SectionActionListener listener) {
        SectionActionDialog dialog = new SectionActionDialog();
        dialog.section = section;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order of these labels must match the switch cases below; moving a label means moving
        // its case as well.
        String[] items = {"删除", "替换", "在前面插入段落", "在后面插入段落"};
        return new AlertDialog.Builder(requireActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener every choice is a no-op, though the list still
                        // closes.
                        if (listener == null) {
                            return;
                        }
                        // For example, tapping the third label, 在前面插入段落, gives which == 2 and
                        // calls onInsertBeforeSection.
                        switch (which) {
                            case 0:
                                listener.onDelete(section);
                                break;
                            case 1:
                                listener.onReplace(section);
                                break;
                            case 2:
                                listener.onInsertBeforeSection(section);
                                break;
                            case 3:
                                listener.onInsertAfterSection(section);
                                break;
                        }
                    }
                })
                .create();
    }
}
