/*
 * Declares the typed binding for R.layout.figure_search. It exposes a back TextView, an EditText,
 * a LinearLayout, a nested binding for an included layout and a RecyclerView as final public
 * fields. A concrete subclass fills them through the protected constructor. Every static factory
 * resolves to this layout id, and the short overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FigureSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    /**
     * layoutTip is the binding of an included layout, so its own views are reached through its
     * fields rather than directly.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding layoutTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The subclass passes the views in alphabetical order of field name, which differs from their
     * slot order in the bindings array.
     */
    protected FigureSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnBack,
            android.widget.EditText etSearch,
            android.widget.LinearLayout layoutSearch,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding layoutTip,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.layoutSearch = layoutSearch;
        this.layoutTip = layoutTip;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FigureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through the data binding machinery, and the tree is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FigureSearchBinding>inflateInternal(inflater, R.layout.figure_search, root, attachToRoot, component);
    }

    @NonNull
    public static FigureSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root has no parent and must be attached by the caller.
        return ViewDataBinding.<FigureSearchBinding>inflateInternal(inflater, R.layout.figure_search, null, false, component);
    }

    public static FigureSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FigureSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against R.layout.figure_search and casts the base-typed result to
        // this class.
        return (FigureSearchBinding) bind(component, view, R.layout.figure_search);
    }
}
