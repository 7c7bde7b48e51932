/*
 * Prompts the user to rate the app, with an image loaded from a remote GIF, and reports the choice
 * to a GradeAppListener before closing. The tvGradeApp button calls onConfirm behind a fast-click
 * guard, and tvNextGradeApp calls onCancel without one. The listener is set only by the private
 * newInstance, which is reached through show, and it is checked for null before each call. Touches
 * outside the dialog do not close it.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.teltevan.soulsoother.databinding.DialogGradeAppBinding;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class GradeAppDialog extends DialogFragment {
    private DialogGradeAppBinding binding;
    /**
     * Not saved with instance state; after recreation it is null and taps only dismiss.
     */
    private GradeAppListener listener;

    private void onConfirmClick(View view) {
        if (ClickUtil.isFastClick()) return;
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    /**
     * Unlike onConfirmClick, there is no fast-click guard, so repeated taps can call onCancel more
     * than once before the dismiss takes effect.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private static GradeAppDialog newInstance(GradeAppListener listener) {
        GradeAppDialog instance = new GradeAppDialog();
        instance.listener = listener;
        return instance;
    }

    /**
     * Returns null when the activity is finishing; otherwise it returns the instance added with
     * commitAllowingStateLoss.
     */
    public static GradeAppDialog show(AppCompatActivity context, GradeAppListener listener) {
        GradeAppDialog instance = null;
        if (!context.isFinishing()) {
            instance = GradeAppDialog.newInstance(listener);
            context.getSupportFragmentManager().beginTransaction()
                    .add(instance, "gradeAppDialog")
                    .commitAllowingStateLoss();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_grade_app, container, false);
        // The GIF is loaded from a fixed remote address each time the view is created.
        ImageLoader.loadGif(getContext(), binding.ivGradeImg, "http://cdn.example/grade_app.gif");
        binding.tvGradeApp.setOnClickListener(this::onConfirmClick);
        binding.tvNextGradeApp.setOnClickListener(this::onCancelClick);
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
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px screen 1080 / 1.4 is about 771.4, truncated to 771 px.
        layoutParams.width = (int) (width / 1.4);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }

    /**
     * onConfirm follows the rate button, onCancel the later button.
     */
    public interface GradeAppListener {
        void onConfirm();
        void onCancel();
    }
}
