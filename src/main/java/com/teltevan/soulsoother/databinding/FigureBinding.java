/*
 * Declares the typed binding for R.layout.figure. It holds a nested binding for an included
 * layout, a ProgressBar and a RecyclerView, all final public fields set by a subclass constructor.
 * The static inflate and bind overloads all resolve to that layout id, and the short forms supply
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated overloads that take a
 * component.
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

public abstract class FigureBinding extends ViewDataBinding {
    /**
     * layoutTip is the binding of an included layout rather than a plain view, so the included
     * views are reached through its own fields.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding layoutTip;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Called by the concrete subclass after it has located the views and created the included
     * binding.
     */
    protected FigureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding layoutTip,
            android.widget.ProgressBar loadingView,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTip = layoutTip;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.figure through the data binding machinery, so the result is the
        // concrete binding for this layout cast to this type.
        return ViewDataBinding.<FigureBinding>inflateInternal(inflater, R.layout.figure, root, attachToRoot, component);
    }

    @NonNull
    public static FigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the returned root is detached and the caller adds it
        // to a hierarchy.
        return ViewDataBinding.<FigureBinding>inflateInternal(inflater, R.layout.figure, null, false, component);
    }

    public static FigureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FigureBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns ViewDataBinding, hence the cast to FigureBinding.
        return (FigureBinding) bind(component, view, R.layout.figure);
    }
}
