/*
 * Exposes the single TextView of the include_empty_data layout under five field names and provides
 * static inflate and bind factories for that layout. inflate builds a new tree from
 * R.layout.include_empty_data, and bind wraps an existing one. Overloads without a component
 * forward DataBindingUtil's default component. A concrete subclass passes the one view in, and the
 * constructor stores it in every field.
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

public abstract class IncludeEmptyDataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView tvEmptyMessage;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tipText;

    /**
     * Only tvTip arrives here; it is the one view in the layout with an id.
     */
    protected IncludeEmptyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTip = tvTip;
        // emptyText, tvEmptyMessage, tvMessage and tipText all hold this same TextView, so text
        // set through any of the five names shows in the one tvTip view.
        this.emptyText = tvTip;
        this.tvEmptyMessage = tvTip;
        this.tvMessage = tvTip;
        this.tipText = tvTip;
    }

    @NonNull
    public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeEmptyDataBinding>inflateInternal(inflater, R.layout.include_empty_data, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false: the tree comes back without a parent.
        return ViewDataBinding.<IncludeEmptyDataBinding>inflateInternal(inflater, R.layout.include_empty_data, null, false, component);
    }

    public static IncludeEmptyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeEmptyDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an include_empty_data tree.
        return (IncludeEmptyDataBinding) bind(component, view, R.layout.include_empty_data);
    }
}
