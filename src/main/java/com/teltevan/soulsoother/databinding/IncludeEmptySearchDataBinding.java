/*
 * Exposes the create button and empty-tip TextViews of the include_empty_search_data layout, with
 * static factories that inflate that layout or bind to a view already inflated from it. The
 * overloads that take no component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those overloads call the base class with the layout id.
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

public abstract class IncludeEmptySearchDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnCreate;
    @NonNull
    public final android.widget.TextView tvEmptyTip;

    protected IncludeEmptySearchDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnCreate,
            android.widget.TextView tvEmptyTip) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final and set only here, so they name the same two views for the life of
        // the binding.
        this.btnCreate = btnCreate;
        this.tvEmptyTip = tvEmptyTip;
    }

    @NonNull
    public static IncludeEmptySearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptySearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; either way the returned
        // binding wraps the inflated layout.
        return ViewDataBinding.<IncludeEmptySearchDataBinding>inflateInternal(inflater, R.layout.include_empty_search_data, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeEmptySearchDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptySearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must add it.
        return ViewDataBinding.<IncludeEmptySearchDataBinding>inflateInternal(inflater, R.layout.include_empty_search_data, null, false, component);
    }

    public static IncludeEmptySearchDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeEmptySearchDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class bind with this layout id and casts the result to this type.
        return (IncludeEmptySearchDataBinding) bind(component, view, R.layout.include_empty_search_data);
    }
}
