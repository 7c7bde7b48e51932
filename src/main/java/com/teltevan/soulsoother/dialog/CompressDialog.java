/*
 * Shows a small, fixed-size dialog that cannot be closed by touching outside it or pressing back,
 * so only code can remove it. show adds it to the activity and returns the instance for the caller
 * to dismiss later, or returns null when the activity is finishing, so callers must check for
 * null. onStart applies the blocking and the sizing once the dialog exists.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogCompressBinding;
import com.teltevan.soulsoother.util.DensityUtil;

public class CompressDialog extends DialogFragment {

    private DialogCompressBinding binding;

    //=======================================================Method=============================================================


    private static CompressDialog create() {
        CompressDialog dialog = new CompressDialog();
        return dialog;
    }

    public static CompressDialog show(AppCompatActivity activity) {
        if (!activity.isFinishing()) {
            CompressDialog dialog = CompressDialog.create();
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "compressDialog").commitAllowingStateLoss();
            return dialog;
        }
        return null;
    }


    //=======================================================DialogFragment=============================================================

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoBgDialogStyle);
    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_compress, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be dismissed while compressing
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The back key's ACTION_DOWN is consumed here, so the dialog's own back handling
                // never starts; every other key, and back's ACTION_UP, returns false.
                return keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
            return false;
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // The window is a 60 dp square, converted to pixels by DensityUtil, with a fully
        // transparent background behind the layout.
        windowParams.width = DensityUtil.dp2px(getContext(), 60.0F);
        windowParams.height = DensityUtil.dp2px(getContext(), 60.0F);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(windowParams);
    }
}
