/*
 * Share sheet. onCreateView maps each platform row to a SHARE_MEDIA value and the download row to
 * onSaveClick, showing that row only when showSave was set. A platform tap calls the ShareListener
 * and then the OnSharePlatformListener, whichever are set, and leaves the sheet open. The caller
 * then builds the content and calls shareLink or shareBitmap. Those check that the platform app is
 * installed, start a ShareAction with the content's own callback, and close the sheet. showDialog
 * is the only factory that attaches the sheet to an activity; newInstance and newInstanceWithTitle
 * leave that to the caller.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogShareBinding;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.umeng.UmengShareBitmap;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Bottom sheet of share platforms (WeChat, Moments, QQ, QZone, Weibo) and, when asked for, a save
 * button. A platform tap goes to the listener, which builds the share and hands it back through
 * shareLink or shareBitmap.
 */
public class ShareDialog extends DialogFragment {

    public interface ShareListener {
        void onShare(SHARE_MEDIA media);
    }

    public interface OnSharePlatformListener {
        void onPlatformClick(SHARE_MEDIA platform);
    }

    public interface OnSaveListener {
        void onSave();
    }

    private DialogShareBinding binding;
    /**
     * Set after construction through setListener, because no factory takes it.
     */
    private ShareListener listener;
    private OnSharePlatformListener platformListener;
    private OnSaveListener saveListener;
    /**
     * Read only in onCreateView, so it must be set before the view is created; it stays false for
     * sheets made by newInstance.
     */
    private boolean showSave;

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    /**
     * The page's address and title stay with the caller, whose listener builds the share.
     */
    public static ShareDialog newInstanceWithTitle(boolean showSave, String shareUrl, String shareTitle) {
        ShareDialog dialog = new ShareDialog();
        dialog.showSave = showSave;
        return dialog;
    }

    /**
     * Adds the dialog to the activity; the save button shows when showSave is true.
     */
    public static ShareDialog showDialog(AppCompatActivity activity, boolean showSave, OnSaveListener saveListener) {
        ShareDialog dialog = newInstanceWithTitle(showSave, null, null);
        // Only the save listener is set here; share listeners must be added with setListener or
        // setPlatformListener on the returned dialog.
        dialog.saveListener = saveListener;
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "ShareDialog").commitAllowingStateLoss();
        }
        return dialog;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void setPlatformListener(OnSharePlatformListener platformListener) {
        this.platformListener = platformListener;
    }

    /**
     * Both listeners may fire for one tap, ShareListener first. Neither call closes the sheet; it
     * closes only when a share comes back through shareLink or shareBitmap.
     */
    private void onPlatformClick(SHARE_MEDIA media) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onShare(media);
        }
        if (platformListener != null) {
            platformListener.onPlatformClick(media);
        }
    }

    private void onSaveClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (saveListener != null) {
            saveListener.onSave();
        }
        // Closes after the save listener has run, whereas a platform tap leaves the sheet open
        // until a share is handed back.
        dismissAllowingStateLoss();
    }

    /**
     * Shares the page to the platform, then closes the dialog; the link's callback reports the
     * outcome; a platform app that is not installed gets a toast and is reported to it as a
     * failure.
     */
    public void shareLink(SHARE_MEDIA media, UmengShareLink shareLink) {
        Activity activity = getActivity();
        // With no activity attached, it returns without sharing, without calling the callback and
        // without dismissing.
        if (activity == null) {
            return;
        }
        if (isInstalled(activity, media)) {
            new ShareAction(activity).setPlatform(media).withMedia(shareLink.umWeb)
                    .setCallback(shareLink.umShareListener).share();
        } else {
            // A missing app is reported through the same listener as a real share failure, so the
            // caller's onError handles both; isInstalled has already shown the toast.
            shareLink.umShareListener.onError(media, new IllegalStateException("not installed"));
        }
        // The sheet is dismissed in both branches, whether the share was started or refused.
        dismissAllowingStateLoss();
    }

    /**
     * Forwards unchanged to shareLink.
     */
    public void setShareAction(SHARE_MEDIA media, UmengShareLink shareLink) {
        shareLink(media, shareLink);
    }

    /**
     * Shares the picture to the platform, then closes the dialog, as shareLink does.
     */
    public void shareBitmap(SHARE_MEDIA media, UmengShareBitmap shareBitmap) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Same flow as shareLink, but with the picture's umImage and its own listener.
        if (isInstalled(activity, media)) {
            new ShareAction(activity).setPlatform(media).withMedia(shareBitmap.umImage)
                    .setCallback(shareBitmap.umShareListener).share();
        } else {
            shareBitmap.umShareListener.onError(media, new IllegalStateException("not installed"));
        }
        dismissAllowingStateLoss();
    }

    /**
     * Shows a toast as a side effect when the platform app is missing, so callers need not show
     * one themselves.
     */
    private boolean isInstalled(Activity activity, SHARE_MEDIA media) {
        if (UMShareAPI.get(activity).isInstall(activity, media)) {
            return true;
        }
        ToastUtil.show(activity, "未安装该应用，无法分享");
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false);
        binding.layoutWX.setOnClickListener(v -> onPlatformClick(SHARE_MEDIA.WEIXIN));
        binding.layoutCircle.setOnClickListener(v -> onPlatformClick(SHARE_MEDIA.WEIXIN_CIRCLE));
        binding.layoutQQ.setOnClickListener(v -> onPlatformClick(SHARE_MEDIA.QQ));
        binding.layoutSpace.setOnClickListener(v -> onPlatformClick(SHARE_MEDIA.QZONE));
        binding.layoutWB.setOnClickListener(v -> onPlatformClick(SHARE_MEDIA.SINA));
        binding.layoutDownload.setVisibility(showSave ? View.VISIBLE : View.GONE);
        // The save click listener is attached even when the row is GONE, where it receives no
        // taps.
        binding.layoutDownload.setOnClickListener(this::onSaveClick);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; the window is then left
        // unstyled.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);
    }
}
