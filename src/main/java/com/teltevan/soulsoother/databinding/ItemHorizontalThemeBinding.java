/*
 * Exposes the views of the horizontal-theme item layout as final public fields and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * funnels into ViewDataBinding.inflateInternal or bind with the layout id. The forms without a
 * component first fetch the process-wide default component from DataBindingUtil. Callers hold the
 * result as this abstract type.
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

public abstract class ItemHorizontalThemeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.view.View leftViewLine;
    @NonNull
    public final android.view.View rightViewLine;
    @NonNull
    public final android.widget.TextView tvThemeName;

    /**
     * The four views arrive already cast by a subclass constructor, in the same order as these
     * parameters. _localFieldCount is passed straight through to ViewDataBinding.
     */
    protected ItemHorizontalThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.view.View leftViewLine,
            android.view.View rightViewLine,
            android.widget.TextView tvThemeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.leftViewLine = leftViewLine;
        this.rightViewLine = rightViewLine;
        this.tvThemeName = tvThemeName;
    }

    @NonNull
    public static ItemHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHorizontalThemeBinding>inflateInternal(inflater, R.layout.item_horizontal_theme, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is not attached and no parent's layout
        // params are applied to it.
        return ViewDataBinding.<ItemHorizontalThemeBinding>inflateInternal(inflater, R.layout.item_horizontal_theme, null, false, component);
    }

    public static ItemHorizontalThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHorizontalThemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from item_horizontal_theme, because the layout id tells bind which
        // binding to build for it.
        return (ItemHorizontalThemeBinding) bind(component, view, R.layout.item_horizontal_theme);
    }
}
