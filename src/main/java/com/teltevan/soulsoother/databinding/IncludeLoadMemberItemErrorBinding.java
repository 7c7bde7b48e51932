/*
 * Base binding type for include_load_member_item_error, a layout that exposes no views by id, so
 * the class holds nothing beyond ViewDataBinding state. Its static inflate overloads inflate the
 * layout through the base class, and its bind overloads wrap a view already inflated from it.
 * Overloads that take no component fill in DataBindingUtil's default.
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

public abstract class IncludeLoadMemberItemErrorBinding extends ViewDataBinding {

    /**
     * Takes only the component, root and observed-field count, because no child views are passed
     * up.
     */
    protected IncludeLoadMemberItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated root is returned without being added to root, and
        // the caller adds it.
        return ViewDataBinding.<IncludeLoadMemberItemErrorBinding>inflateInternal(inflater, R.layout.include_load_member_item_error, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeLoadMemberItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the inflated root is not attached anywhere.
        return ViewDataBinding.<IncludeLoadMemberItemErrorBinding>inflateInternal(inflater, R.layout.include_load_member_item_error, null, false, component);
    }

    public static IncludeLoadMemberItemErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeLoadMemberItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeLoadMemberItemErrorBinding) bind(component, view, R.layout.include_load_member_item_error);
    }
}
