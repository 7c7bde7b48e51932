package com.teltevan.soulsoother.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.dialog.ConfirmDialog;
import com.teltevan.soulsoother.dialog.CopyTextDialog;
import com.teltevan.soulsoother.dialog.ImageSaveDialog;

/**
 * Base for fragments that reports visibility changes through onUserVisible, driven by
 * setUserVisibleHint and onViewCreated.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    protected View rootView;
    protected boolean initialized = false;
    private boolean isVisibleToUser = false;
    private boolean hasViewCreated;
    private boolean hasDispatchedVisible;
    protected boolean loaded;

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) already stores the context; below API 23 this stores the same host
        // again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }

    protected void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // rootView is never assigned here; while a subclass leaves it null, only the flag is
        // recorded and onViewCreated handles a pending true.
        if (rootView != null) {
            hasViewCreated = true;
            if (isVisibleToUser) {
                onUserVisible(true);
                hasDispatchedVisible = true;
            } else {
                // onUserVisible(false) is sent only after a true, so hiding a fragment never shown
                // dispatches nothing.
                if (hasDispatchedVisible) {
                    onUserVisible(false);
                    hasDispatchedVisible = false;
                }
            }
        }
    }

    protected void initListeners() {

    }

    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delivers a visible hint that arrived before the view existed; skipped once
        // setUserVisibleHint has seen a rootView.
        if (!hasViewCreated && isVisibleToUser) {
            onUserVisible(true);
            hasDispatchedVisible = true;
        }
    }

    protected void onUserVisible(boolean isVisible) {
    }

    /**
     * Uses the fragment manager hosting this fragment and the shared tag "dialog"; there is no
     * finishing check here.
     */
    public void showAlertDialogWithText(boolean isCancelable, String title, String message, String positive, DialogInterface.OnClickListener positiveListener, String negative, DialogInterface.OnClickListener negativeListener) {
        ConfirmDialog dialog = ConfirmDialog.newInstanceWithNegative(title, message, negative, negativeListener, positive, positiveListener);
        dialog.setDismissible(isCancelable);
        getFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }

    public void showCopyDialog(String text) {
        CopyTextDialog copyTextDialog = CopyTextDialog.newInstance(context, text);
        getFragmentManager().beginTransaction().add(copyTextDialog, "copyDialog").commitAllowingStateLoss();
    }

    public void showCopyAndDownloadDialog(String url, String type) {
        // Any exception while building or adding the dialog is dropped, and then no dialog
        // appears.
        try {
            ImageSaveDialog imageSaveDialog = ImageSaveDialog.newInstance(context, new RxPermissions(getActivity()), url, type);
            getFragmentManager().beginTransaction().add(imageSaveDialog, "copyAndDownloadDialog").commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached; the animation is then skipped.
        if (activity != null) {
            try {
                activity.overridePendingTransition(R.anim.a8, R.anim.a7);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        Activity activity = getActivity();
        if (activity != null) {
            try {
                activity.overridePendingTransition(R.anim.a8, R.anim.a7);
            } catch (Exception e) {

            }
        }
    }

}
