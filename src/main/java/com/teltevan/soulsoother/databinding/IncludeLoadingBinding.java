/*
 * Declares the binding type for include_loading, which exposes no child views, and supplies static
 * helpers that inflate the layout or bind to an existing view of it. The default-component
 * overloads look up DataBindingUtil's component and forward to the forms that take a component.
 * Those forms hand the layout id to the base class.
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

public abstract class IncludeLoadingBinding extends ViewDataBinding {

    protected IncludeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The boolean decides whether the inflated root is added to root or only returned.
        return ViewDataBinding.<IncludeLoadingBinding>inflateInternal(inflater, R.layout.include_loading, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<IncludeLoadingBinding>inflateInternal(inflater, R.layout.include_loading, null, false, component);
    }

    public static IncludeLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base lookup for the include_loading layout id to this type.
        return (IncludeLoadingBinding) bind(component, view, R.layout.include_loading);
    }
}
