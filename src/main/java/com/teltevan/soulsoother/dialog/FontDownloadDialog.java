/*
 * Asks whether to download a card font, showing the style's preview image and size, then passes
 * the answer to a FontDownloadListener and dismisses. Style and listener come from newInstance; on
 * recreation the style is read back from the bundle and the hosting activity is cast to the
 * listener. Touching outside and the back key do not close the dialog, which leaves its two
 * buttons as the user's way out.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.DialogFontDownloadBinding;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class FontDownloadDialog extends DialogFragment {

    private DialogFontDownloadBinding binding;
    private CardFontStyle style;
    private FontDownloadListener listener;

    /**
     * listener is not null-checked here, so it must have been set by newInstance or restored from
     * the activity before any tap.
     */
    private void onDismissClick(View view) {
        if (ClickUtil.isFastClick()) return;
        listener.onDismissFont();
        dismiss();
    }

    private void onDownloadClick(View view) {
        if (ClickUtil.isFastClick()) return;
        // The stored style is passed back, so the listener knows which font to fetch.
        listener.onDownloadFont(style);
        dismiss();
    }

    public static FontDownloadDialog newInstance(CardFontStyle style, FontDownloadListener listener) {
        FontDownloadDialog dialog = new FontDownloadDialog();
        dialog.style = style;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Returns null when the activity is finishing, so callers must check the result before using
     * it.
     */
    public static FontDownloadDialog show(AppCompatActivity context, CardFontStyle style, FontDownloadListener listener) {
        FontDownloadDialog downloadDialog = null;
        if (!context.isFinishing()) {
            downloadDialog = newInstance(style, listener);
            context.getSupportFragmentManager().beginTransaction()
                    .add(downloadDialog, "fontDownloadDialog")
                    .commitAllowingStateLoss();
        }
        return downloadDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only when the style was lost with the instance; the activity must implement
        // FontDownloadListener or the cast throws ClassCastException.
        if (savedInstanceState != null && style == null) {
            style = (CardFontStyle) savedInstanceState.getSerializable("CARD_FONT_STYLE");
            listener = (FontDownloadListener) getActivity();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_font_download, container, false);
        ImageLoader.loadPicture(getContext(), binding.imageView, style.getFontPicUrl());
        // The size text from getFontSize is appended to the fixed prefix exactly as returned.
        binding.tvTips.setText("字体包大约" + style.getFontSize());
        binding.tvCancel.setOnClickListener(this::onDismissClick);
        binding.tvDownload.setOnClickListener(this::onDownloadClick);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears the bundle first, then stores style as a Serializable under the key that
            // onCreateView reads back.
            outState.clear();
            outState.putSerializable("CARD_FONT_STYLE", style);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed by its buttons
        dialog.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width divided by 1.2, so a 1080 px screen gives 900 px.
        layoutParams.width = (int) (width / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }

    /**
     * Exactly one of these is called per button tap, just before the dialog dismisses itself.
     */
    public interface FontDownloadListener {

        void onDismissFont();

        void onDownloadFont(CardFontStyle style);

    }
}
