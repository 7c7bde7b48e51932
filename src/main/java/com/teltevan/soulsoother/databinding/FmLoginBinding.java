/*
 * Holds typed handles to the views of the fm_login layout: two check boxes, two EditTexts, two
 * LinearLayouts and four TextViews. Each is looked up once and exposed as a final public field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fm_login, and every
 * bind overload ends in ViewDataBinding.bind with that layout, so callers never name the concrete
 * class. The binding declares no variables, so screen code reads and writes these views directly
 * rather than through bound expressions.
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

public abstract class FmLoginBinding extends ViewDataBinding {
    /**
     * Fields follow the constructor's parameter order, which is alphabetical by view id. The
     * subclass fills them from mapBindings slots 1 to 10 in the same order.
     */
    @NonNull
    public final android.widget.CheckBox cbCheck;
    @NonNull
    public final android.widget.CheckBox cbShowPassword;
    @NonNull
    public final android.widget.EditText etMobileNum;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.LinearLayout layoutQQ;
    @NonNull
    public final android.widget.LinearLayout layoutWx;
    @NonNull
    public final android.widget.TextView tvCheck;
    @NonNull
    public final android.widget.TextView tvForgetPassword;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvRegisterAccount;

    protected FmLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.CheckBox cbCheck,
            android.widget.CheckBox cbShowPassword,
            android.widget.EditText etMobileNum,
            android.widget.EditText etPassword,
            android.widget.LinearLayout layoutQQ,
            android.widget.LinearLayout layoutWx,
            android.widget.TextView tvCheck,
            android.widget.TextView tvForgetPassword,
            android.widget.TextView tvLogin,
            android.widget.TextView tvRegisterAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.cbShowPassword = cbShowPassword;
        this.etMobileNum = etMobileNum;
        this.etPassword = etPassword;
        this.layoutQQ = layoutQQ;
        this.layoutWx = layoutWx;
        this.tvCheck = tvCheck;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLogin = tvLogin;
        this.tvRegisterAccount = tvRegisterAccount;
    }

    /**
     * Uses the default component. When attachToRoot is true the inflated view is added to root;
     * otherwise root only lends layout params.
     */
    @NonNull
    public static FmLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FmLoginBinding>inflateInternal(inflater, R.layout.fm_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are dropped and the caller
     * must supply layout params when adding the view.
     */
    @NonNull
    public static FmLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FmLoginBinding>inflateInternal(inflater, R.layout.fm_login, null, false, component);
    }

    /**
     * For a view already inflated from fm_login; the cast holds only for that layout.
     */
    public static FmLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (FmLoginBinding) bind(component, view, R.layout.fm_login);
    }
}
