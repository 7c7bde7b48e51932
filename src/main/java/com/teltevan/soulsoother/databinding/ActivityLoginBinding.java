/*
 * Exposes the login layout's one named view, a FixViewPager, as a public field, with static
 * factories that build the binding from R.layout.activity_login. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to their siblings. Those siblings call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type, so the
 * object built for that layout must extend it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.view.FixViewPager;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * The only view exposed; any other view in the layout has to be found through the root.
     */
    @NonNull
    public final FixViewPager viewPager;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the pager is
     * stored unchanged.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot adds the inflated layout to root only when true; a null root means nothing is
     * attached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Passes null and false down the chain, so the layout is inflated without a parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the root of an activity_login layout, since the bind call uses that layout
     * id.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, com.teltevan.soulsoother.R.layout.activity_login);
    }
}
