/*
 * Declares the abstract binding for R.layout.activity_forget_password. It exposes ten views: four
 * EditText inputs, three LinearLayout containers, two TextViews and a SentCodeTextView. A subclass
 * locates the views and passes them to the protected constructor, which stores each in its final
 * field. The static methods create or attach that subclass: inflate builds a new tree through
 * inflateInternal, and bind wraps an existing one. Every short overload fills in
 * DataBindingUtil.getDefaultComponent() before forwarding to its deprecated long form.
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

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.EditText etMobileNum;
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final android.widget.LinearLayout layoutAuth;
    @NonNull
    public final android.widget.LinearLayout layoutResetPassword;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final com.teltevan.soulsoother.util.SentCodeTextView tvSentCode;
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Arguments are assigned by position; four EditText parameters sit in a row, so a caller
     * passing them out of order compiles and wires etCode or a password field to the wrong view.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etCode,
            android.widget.EditText etConfirmPassword,
            android.widget.EditText etMobileNum,
            android.widget.EditText etNewPassword,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutAuth,
            android.widget.LinearLayout layoutResetPassword,
            android.widget.TextView tvReset,
            com.teltevan.soulsoother.util.SentCodeTextView tvSentCode,
            android.widget.TextView tvSubmit) {
        // The local field count given here becomes the number of observable slots the base binding
        // reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etMobileNum = etMobileNum;
        this.etNewPassword = etNewPassword;
        this.layoutActionBack = layoutActionBack;
        this.layoutAuth = layoutAuth;
        this.layoutResetPassword = layoutResetPassword;
        this.tvReset = tvReset;
        this.tvSentCode = tvSentCode;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_forget_password under root and returns the
        // binding created for it.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root view to a hierarchy.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }

    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout; the cast assumes the library's lookup returns
        // this binding type.
        return (ActivityForgetPasswordBinding) bind(component, view, R.layout.activity_forget_password);
    }
}
