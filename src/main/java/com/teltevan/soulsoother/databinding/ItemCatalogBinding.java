/*
 * Holds the two TextViews of the item_catalog layout and offers static ways to get a binding by
 * inflating a new view tree or by binding an existing one. Each non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. The twin passes
 * R.layout.item_catalog to ViewDataBinding, which builds the concrete subclass that fills both
 * fields.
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

public abstract class ItemCatalogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCatalog;
    @NonNull
    public final android.widget.TextView tvCatalogItemNum;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemCatalogBindingImpl passes 0.
     */
    protected ItemCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvCatalog,
            android.widget.TextView tvCatalogItemNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCatalog = tvCatalog;
        this.tvCatalogItemNum = tvCatalogItemNum;
    }

    @NonNull
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false lets the inflater use the parent's layout params
        // without adding the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCatalogBinding>inflateInternal(inflater, R.layout.item_catalog, null, false, component);
    }

    public static ItemCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCatalogBinding) bind(component, view, R.layout.item_catalog);
    }
}
