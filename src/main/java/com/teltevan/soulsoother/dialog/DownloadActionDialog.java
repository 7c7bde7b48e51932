/*
 * Shows a two-button dialog that reports the user's choice to an ActionListener and then closes.
 * The tvSaveToAlbum button calls onConfirm and the tvSaveToWallpaper button calls
 * onDismissRequested, and both dismiss afterwards. The listener arrives only through newInstance,
 * so after recreation a tap still closes the dialog but reports nothing. onStart sizes the window
 * to the screen width divided by 1.5 and gives it a transparent background.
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
import com.teltevan.soulsoother.databinding.DialogDownloadActionBinding;

public class DownloadActionDialog extends DialogFragment {

    private DialogDownloadActionBinding binding;
    /**
     * Set only through newInstance and not saved with the instance state. Both click handlers
     * skip it when it is null, as it is after the fragment is recreated.
     */
    private ActionListener listener;

    /**
     * The listener is called before dismiss, and neither handler has a fast-click guard.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onDismissRequested();
        }
        dismiss();
    }

    public static DownloadActionDialog newInstance(ActionListener listener) {
        DownloadActionDialog dialog = new DownloadActionDialog();
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Does nothing while the activity is finishing; otherwise it adds the fragment under the tag
     * downloadActionDialog, allowing state loss.
     */
    public static void show(AppCompatActivity context, ActionListener listener) {
        if (!context.isFinishing()) {
            DownloadActionDialog dialog = newInstance(listener);
            context.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "downloadActionDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_download_action, container, false);
        binding.tvSaveToAlbum.setOnClickListener(this::onConfirmClick);
        binding.tvSaveToWallpaper.setOnClickListener(this::onCancelClick);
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
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px screen 1080 / 1.5 gives 720 px.
        layoutParams.width = (int) (width / 1.5);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }

    /**
     * onConfirm comes from the tvSaveToAlbum button, onDismissRequested from tvSaveToWallpaper.
     */
    public interface ActionListener {
        void onDismissRequested();

        void onConfirm();
    }
}
