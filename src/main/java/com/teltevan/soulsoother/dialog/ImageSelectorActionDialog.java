/*
 * Shows a two-choice dialog: the first view reports an album pick and the second a camera pick to
 * an ActionCallback, and either choice closes the dialog. The album path first checks storage read
 * and write permissions. When they are missing, it either asks for them or, after a recorded
 * denial, waits two days before asking again and shows a toast in between. The permission callback
 * stores each denial in PrefsHelper, and the next album tap reads it back, so the two methods
 * share that stored flag and timestamp. prefs is set in onCreateView, which must run before any
 * click.
 */
package com.teltevan.soulsoother.dialog;

import android.Manifest;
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
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogImageSelectorActionBinding;
import com.teltevan.soulsoother.util.PermissionUtil;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import io.reactivex.functions.Consumer;

public class ImageSelectorActionDialog extends DialogFragment {
    private DialogImageSelectorActionBinding binding;

    /**
     * Fetched in onCreateView; onAlbumClick reads it and the permission result callback writes to
     * it.
     */
    protected PrefsHelper prefs;

    public interface ActionCallback {
        void onCameraSelected();

        void onAlbumSelected();
    }

    private ActionCallback listener;

    /**
     * The callback fires only when both permissions are already held. A tap that starts a request,
     * or that shows the toast, ends with the dialog dismissed and no callback.
     */
    private void onAlbumClick(View view) {
        if (!PermissionUtil.hasPermissions(this.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Defaults to true, so the first tap with missing permissions always requests them.
            if (prefs.getBoolean("NEED_REQUEST_STORAGE_PERMISSION", true)) {
                requestPermissions();
            } else {
                // after a denial, ask again only once two days have passed
                if (System.currentTimeMillis() - prefs.getLong("REQUEST_STORAGE_PERMISSION_TIME", 0L) > 1000 * 60 * 60 * 24 * 2) {
                    requestPermissions();
                } else {
                    ToastUtil.show(getContext(), "没有存储权限，请在设置中开启");
                }
            }
        } else if (listener != null) {
            listener.onAlbumSelected();
        }
        // Runs on every path, including right after a permission request is started.
        dismiss();
    }

    private void onCameraClick(View view) {
        if (listener != null) {
            listener.onCameraSelected();
        }
        dismiss();
    }

    /**
     * listener is not kept across recreation, so both click handlers check it before calling.
     */
    public static ImageSelectorActionDialog newInstance(ActionCallback listener) {
        ImageSelectorActionDialog dialog = new ImageSelectorActionDialog();
        dialog.listener = listener;
        return dialog;
    }

    public static void showDialog(AppCompatActivity activity, ActionCallback listener) {
        if (!activity.isFinishing()) {
            ImageSelectorActionDialog dialog = ImageSelectorActionDialog.newInstance(listener);
            // The finishing check skips a dying host, and commitAllowingStateLoss lets the add go
            // through even after the host saved its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "imageSelectorActionDialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Only a denial (false) is stored: the flag turns off and the current time is saved for the
     * two-day check. A grant writes nothing.
     */
    private void requestPermissions() {
        new PermissionRequester(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean it) throws Exception {
                        if (!it) {
                            prefs.putBoolean("NEED_REQUEST_STORAGE_PERMISSION", false);
                            prefs.putLong("REQUEST_STORAGE_PERMISSION_TIME", System.currentTimeMillis());
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_image_selector_action, container, false);
        prefs = PrefsHelper.getInstance(getContext());

        binding.firstTextView.setOnClickListener(v -> {
            onAlbumClick(v);
        });
        binding.secondTextView.setOnClickListener(v -> {
            onCameraClick(v);
        });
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
        // Width is two thirds of the screen: 1080 px wide gives 1080 / 1.5 = 720 px.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.5);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A fully transparent window background, so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }
}
