/*
 * Gives typed access to the background view and the colour name text of the item_card_color_style
 * layout. Static factories return a binding by inflating the layout or by attaching to a view
 * already built from it. The constructor is protected, so a subclass such as
 * ItemCardColorStyleBindingImpl supplies the views it found.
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

public abstract class ItemCardColorStyleBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get the base View API unless they cast.
     */
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.widget.TextView tvColorName;

    protected ItemCardColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View bgView,
            android.widget.TextView tvColorName) {
        // The base class is told how many observable fields it may track for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.tvColorName = tvColorName;
    }

    @NonNull
    public static ItemCardColorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() when no component is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardColorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardColorStyleBinding>inflateInternal(inflater, R.layout.item_card_color_style, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardColorStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardColorStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, leaving it to the caller to add the root to a
        // view tree.
        return ViewDataBinding.<ItemCardColorStyleBinding>inflateInternal(inflater, R.layout.item_card_color_style, null, false, component);
    }

    public static ItemCardColorStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardColorStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class the library uses, and the result is cast to
        // this type.
        return (ItemCardColorStyleBinding) bind(component, view, R.layout.item_card_color_style);
    }
}
