/*
 * Base fragment that stores the host context on attach, builds the presenter in onCreate, and
 * turns lifecycle and pager events into single visible and hidden calls. Four private flags hold
 * that state: the last hint, whether a hint has arrived since the view existed, the last state
 * dispatched, and whether a pager has ever sent a hint. It also adds confirm and copy dialogs
 * through the fragment manager and sets the enter animation on activity starts.
 */
package com.teltevan.soulsoother.ui.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.dialog.ConfirmDialog;
import com.teltevan.soulsoother.dialog.CopyTextDialog;
import com.teltevan.soulsoother.dialog.ImageSaveDialog;

/**
 * Base for fragments that reports visibility changes through onUserVisible and
 * onVisibilityChanged, driven by setUserVisibleHint and onViewCreated, and for fragments outside
 * a pager by onResume and onHiddenChanged.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    // The same host context under the name the newer fragments use.
    public Context hostContext;
    // Set by subclasses once their first visible load is done.
    protected boolean dataLoaded;
    protected View rootView;
    protected boolean initialized = false;
    /**
     * The last pager hint; it starts false, so onViewCreated dispatches only when a true hint
     * arrived before the view.
     */
    private boolean isVisibleToUser = false;
    /**
     * Set when a hint arrives after rootView exists; from then on onViewCreated leaves dispatching
     * to the hints.
     */
    private boolean hasViewCreated;
    /**
     * The last value passed to dispatchVisible; it stops repeated false dispatches.
     */
    private boolean hasDispatchedVisible;
    /**
     * Set for good by the first setUserVisibleHint; from then on onResume and onPause no longer
     * dispatch.
     */
    private boolean pagerDriven;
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
        // On API 23 and up the context arrives through onAttach(Context), so this path sets it
        // only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachContext(activity);
        }
    }

    protected void attachContext(Context context) {
        this.context = context;
        this.hostContext = context;
    }

    public Context getHostContext() {
        return hostContext;
    }

    public boolean getDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * The presenter is made here, before onCreateView, so the view hooks can use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
    }

    protected void createPresenter() {
    }

    protected void setupLayoutManager() {
    }

    protected void bindListeners() {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    private void dispatchVisible(boolean visible) {
        // Both hooks get the same value, onUserVisible first.
        onUserVisible(visible);
        onVisibilityChanged(visible);
        hasDispatchedVisible = visible;
    }

    /**
     * A fragment that no pager drives (its hint stays at the default true) is visible once it
     * resumes unhidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!pagerDriven && !hasDispatchedVisible && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!pagerDriven && hasDispatchedVisible) {
            dispatchVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dispatches only on a change: hidden true while true was dispatched sends false, and
        // hidden false while false was dispatched sends true; matching states send nothing.
        if (hidden == hasDispatchedVisible) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        pagerDriven = true;
        // rootView is not assigned in this class; until a subclass sets it, hints only record
        // their value. A repeated true hint dispatches true again, while false dispatches only
        // after a true.
        if (rootView != null) {
            hasViewCreated = true;
            if (isVisibleToUser) {
                dispatchVisible(true);
            } else {
                if (hasDispatchedVisible) {
                    dispatchVisible(false);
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
        // Covers a true hint that came before the view existed.
        if (!hasViewCreated && isVisibleToUser) {
            dispatchVisible(true);
        }
    }

    protected void onUserVisible(boolean isVisible) {
    }

    public void showAlertDialogWithText(boolean isCancelable, String title, String message, String negative, DialogInterface.OnClickListener negativeListener, String positive, DialogInterface.OnClickListener positiveListener) {
        ConfirmDialog dialog = ConfirmDialog.newInstanceWithNegative(title, message, positive, positiveListener, negative, negativeListener);
        dialog.setDismissible(isCancelable);
        getFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }

    public void showCopyDialog(String text) {
        CopyTextDialog copyTextDialog = CopyTextDialog.newInstance(context, text);
        getFragmentManager().beginTransaction().add(copyTextDialog, "copyDialog").commitAllowingStateLoss();
    }

    public void showCopyAndDownloadDialog(String text, String imageUrl) {
        // Any exception while building or adding the dialog is swallowed, so nothing is shown,
        // e.g. when there is no fragment manager.
        try {
            ImageSaveDialog imageSaveDialog = ImageSaveDialog.newInstance(context, new RxPermissions(getActivity()), text, imageUrl);
            getFragmentManager().beginTransaction().add(imageSaveDialog, "copyAndDownloadDialog").commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // getActivity is null once the fragment is detached, and the animation is then skipped.
        Activity activity = getActivity();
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
