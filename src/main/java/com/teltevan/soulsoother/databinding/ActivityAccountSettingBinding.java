/*
 * Declares typed, non-null references to the views of the account settings layout, along with
 * static ways to get them: inflate builds the layout from R.layout.activity_account_setting, and
 * bind wraps a view already inflated from it. The class is abstract; inflate and bind go through
 * ViewDataBinding and DataBindingUtil, which pick the concrete binding for the layout. Each field
 * is assigned once in the constructor and never changes afterwards.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout layoutBack;
    @NonNull
    public final android.widget.LinearLayout layoutDesc;
    @NonNull
    public final android.widget.LinearLayout layoutEmail;
    @NonNull
    public final android.widget.LinearLayout layoutHead;
    @NonNull
    public final android.widget.LinearLayout layoutNickname;
    @NonNull
    public final android.widget.LinearLayout layoutPhone;
    @NonNull
    public final android.widget.LinearLayout layoutQq;
    @NonNull
    public final android.widget.LinearLayout layoutSex;
    @NonNull
    public final android.widget.LinearLayout layoutToolbar;
    /**
     * Despite its layout prefix, this view is a TextView, so it takes text and clicks but holds no
     * child views.
     */
    @NonNull
    public final android.widget.TextView layoutDeleteAccount;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView btnLogout;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvQq;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks; the view
     * arguments are stored exactly as they arrive.
     */
    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivHead,
            android.widget.LinearLayout layoutBack,
            android.widget.LinearLayout layoutDesc,
            android.widget.LinearLayout layoutEmail,
            android.widget.LinearLayout layoutHead,
            android.widget.LinearLayout layoutNickname,
            android.widget.LinearLayout layoutPhone,
            android.widget.LinearLayout layoutQq,
            android.widget.LinearLayout layoutSex,
            android.widget.LinearLayout layoutToolbar,
            android.widget.TextView layoutDeleteAccount,
            android.widget.TextView tvDesc,
            android.widget.TextView tvEmail,
            android.widget.TextView btnLogout,
            android.widget.TextView tvNickname,
            android.widget.TextView tvPhone,
            android.widget.TextView tvQq,
            android.widget.TextView tvSex,
            android.widget.TextView tvTitle) {
        // The base constructor records the binding component and root view before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.layoutBack = layoutBack;
        this.layoutDesc = layoutDesc;
        this.layoutEmail = layoutEmail;
        this.layoutHead = layoutHead;
        this.layoutNickname = layoutNickname;
        this.layoutPhone = layoutPhone;
        this.layoutQq = layoutQq;
        this.layoutSex = layoutSex;
        this.layoutToolbar = layoutToolbar;
        this.layoutDeleteAccount = layoutDeleteAccount;
        this.tvDesc = tvDesc;
        this.tvEmail = tvEmail;
        this.btnLogout = btnLogout;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvQq = tvQq;
        this.tvSex = tvSex;
        this.tvTitle = tvTitle;
    }

    /**
     * The inflated layout is available through getRoot on the returned binding.
     */
    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new layout is added to root; when it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container until it
        // is added to one.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
    }

    public static ActivityAccountSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for R.layout.activity_account_setting being a
        // subclass of this one.
        return (ActivityAccountSettingBinding) bind(component, view, R.layout.activity_account_setting);
    }
}
