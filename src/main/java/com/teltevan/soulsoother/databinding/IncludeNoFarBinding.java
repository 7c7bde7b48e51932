/*
 * Exposes the single tips TextView of include_no_far, with static factories that inflate the
 * layout or bind to an existing view from it. A subclass passes that TextView to the constructor.
 * The overloads without a component argument use DataBindingUtil's default component and forward
 * to the overloads that take one.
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

public abstract class IncludeNoFarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTips;

    protected IncludeNoFarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final and assigned once, so tvTips always names the view given at construction.
        this.tvTips = tvTips;
    }

    @NonNull
    public static IncludeNoFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNoFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach the inflater unchanged.
        return ViewDataBinding.<IncludeNoFarBinding>inflateInternal(inflater, R.layout.include_no_far, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeNoFarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNoFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<IncludeNoFarBinding>inflateInternal(inflater, R.layout.include_no_far, null, false, component);
    }

    public static IncludeNoFarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeNoFarBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class lookup for include_no_far to this type.
        return (IncludeNoFarBinding) bind(component, view, R.layout.include_no_far);
    }
}
