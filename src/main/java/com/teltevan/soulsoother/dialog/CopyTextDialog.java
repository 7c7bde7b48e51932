/*
 * A dialog fragment whose only job is a one-tap copy, sized in onStart to a fraction of the screen
 * width.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogCopyBinding;
import com.teltevan.soulsoother.util.ClipboardUtil;

/**
 * Copies copiedText to the clipboard when its content is tapped, then closes. newInstance sets the
 * context and the text; the text is kept in the arguments too, and a recreated dialog takes its
 * activity as the context.
 */
public class CopyTextDialog extends DialogFragment {
    private DialogCopyBinding binding;
    private String copiedText;

    /**
     * onCreate re-reads the text from these arguments, so the field set here is replaced by the
     * same string.
     */
    public static CopyTextDialog newInstance(Context context, String copiedText) {
        CopyTextDialog d = new CopyTextDialog();
        d.context = context;
        d.copiedText = copiedText;
        Bundle args = new Bundle();
        args.putString("text", copiedText);
        d.setArguments(args);
        return d;
    }

    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.ex;
        setStyle(style, theme);
        if (getArguments() != null) {
            copiedText = getArguments().getString("text");
        }
        // This only fills the gap left by recreation; a context passed to newInstance is kept.
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is the screen width divided by 1.2 and truncated, so 1080 px gives 900 px.
            // The height follows the content.
            params.width = (int) ((getResources().getDisplayMetrics().widthPixels) / 1.2);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bn, container, false);
        // The listener sits on the root, so a tap anywhere in the content copies and closes.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyToClipboard(context, copiedText);
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
