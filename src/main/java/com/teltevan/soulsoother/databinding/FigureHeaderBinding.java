/*
 * Declares the typed binding for R.layout.figure_header, exposing an ImageView, a TagFlowLayout
 * and a TextView as final public fields. A concrete subclass supplies those views. The static
 * inflate and bind variants all target that layout id, and the ones without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated versions that take one.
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

public abstract class FigureHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    /**
     * tagFlowLayout is a third-party flow layout widget, found by id like the plain views.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout;
    @NonNull
    public final android.widget.TextView tvSketch;

    /**
     * The subclass passes the views it found, and this constructor keeps them in the public
     * fields.
     */
    protected FigureHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            com.zhy.view.flowlayout.TagFlowLayout tagFlowLayout,
            android.widget.TextView tvSketch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tagFlowLayout = tagFlowLayout;
        this.tvSketch = tvSketch;
    }

    @NonNull
    public static FigureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree becomes a child of root or root only
        // supplies layout parameters.
        return ViewDataBinding.<FigureHeaderBinding>inflateInternal(inflater, R.layout.figure_header, root, attachToRoot, component);
    }

    @NonNull
    public static FigureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FigureHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return ViewDataBinding.<FigureHeaderBinding>inflateInternal(inflater, R.layout.figure_header, null, false, component);
    }

    public static FigureHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FigureHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast, because it is declared as ViewDataBinding.
        return (FigureHeaderBinding) bind(component, view, R.layout.figure_header);
    }
}
