/*
 * Pops up a small action sheet for an article with up to three actions (copy, report, delete) and
 * passes the tapped one to a MoreActionListener. Callers use show, which builds the fragment
 * through newInstance and adds it to the activity's fragment manager. The flags set there decide
 * in onCreateView which action rows are visible and which get click handlers. Each click handler
 * calls the listener and then dismisses, and onStart sizes the window once the dialog exists.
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
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogArticleMoreActionBinding;

public class ArticleMoreActionDialog extends DialogFragment {

    private DialogArticleMoreActionBinding binding;

    /**
     * These flags and the listener are set only by newInstance as plain fields, not through
     * fragment arguments, so if the system re-creates the fragment they revert to false and null.
     */
    private boolean canCopy;
    private boolean canReport;
    private boolean isOwner;
    private MoreActionListener listener;

    //=======================================================OnClick=============================================================


    private void onDeleteClicked(View view) {
        // Without a listener the action cannot be carried out, so a failure toast is shown
        // instead; the dialog is dismissed on both branches.
        if (listener != null) {
            listener.onDelete();
            dismiss();
        } else {
            ToastUtil.showToast(getContext(), "\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            dismiss();
        }
    }

    /**
     * Follows the same pattern as delete: call the listener, then dismiss, or show a failure toast
     * when there is no listener.
     */
    private void onReportClicked(View view) {
        if (listener != null) {
            listener.onReport();
            dismiss();
        } else {
            ToastUtil.showToast(getContext(), "\u4e3e\u62a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            dismiss();
        }
    }

    private void onCopyClicked(View view) {
        if (listener != null) {
            listener.onCopy();
            dismiss();
        } else {
            ToastUtil.showToast(getContext(), "\u590d\u5236\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
            dismiss();
        }
    }

    //=======================================================Method=============================================================


    public static ArticleMoreActionDialog newInstance(boolean canCopy, boolean canReport, boolean isOwner, MoreActionListener listener) {
        ArticleMoreActionDialog dialog = new ArticleMoreActionDialog();
        dialog.canCopy = canCopy;
        dialog.canReport = canReport;
        dialog.isOwner = isOwner;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Nothing is shown while the activity is finishing; commitAllowingStateLoss lets the add go
     * through even after the activity has saved its state.
     */
    public static void show(AppCompatActivity activity, boolean canCopy, boolean canReport, boolean isOwner, MoreActionListener listener) {
        if (!activity.isFinishing()) {
            ArticleMoreActionDialog dialog = ArticleMoreActionDialog.newInstance(canCopy, canReport, isOwner, listener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "articleMoreActionDialog").commitAllowingStateLoss();
        }
    }


    //=======================================================DialogFragment=============================================================


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate because setStyle only takes effect before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_article_more_action, container, false);

        // The owner may delete; anyone else may only report
        if (isOwner) {
            binding.reportAction.setVisibility(View.GONE);
            binding.deleteAction.setVisibility(View.VISIBLE);
            binding.deleteAction.setOnClickListener(this::onDeleteClicked);
        } else {
            binding.deleteAction.setVisibility(View.GONE);
            // For non-owners the report row appears only when canReport is set, so with isOwner
            // true the canReport flag has no effect.
            if (canReport) {
                binding.reportAction.setVisibility(View.VISIBLE);
                binding.reportAction.setOnClickListener(this::onReportClicked);
            } else {
                binding.reportAction.setVisibility(View.GONE);
            }
        }

        // Copy is independent of ownership; for example isOwner=false, canReport=false,
        // canCopy=true leaves the copy row as the only visible action.
        if (canCopy) {
            binding.copyAction.setVisibility(View.VISIBLE);
            binding.copyAction.setOnClickListener(this::onCopyClicked);
        } else {
            binding.copyAction.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not showing as a dialog, and then there is no
        // window to size.
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Width is the screen width divided by 1.2, about 83 percent: a 1080 px wide screen gives
        // (int)(1080/1.2) = 900 px. The fully transparent window background lets the layout's own
        // background show.
        windowParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(windowParams);
    }


    /**
     * Only the method matching the tapped row is called, just before the dialog closes.
     */
    public interface MoreActionListener {
        void onCopy();

        void onDelete();

        void onReport();
    }

}
