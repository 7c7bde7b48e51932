/*
 * Exposes the eight id-tagged views of include_card_02 as final public fields and offers static
 * ways to inflate or bind that layout. The inflate overloads differ only in whether a parent and
 * attach flag are given and whether a component is supplied. All of them reach
 * ViewDataBinding.inflateInternal with R.layout.include_card_02. bind wraps an existing view of
 * that layout through the base bind call.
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

/**
 * Holds references only; finding the views is left to the subclass constructor.
 */
public abstract class IncludeCard02Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.LinearLayout layoutTop;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDay;
    /**
     * A second day TextView, alongside tvDay, with its own id in the layout.
     */
    @NonNull
    public final android.widget.TextView tvDayShadow;
    @NonNull
    public final android.widget.TextView tvLunar;

    /**
     * The view parameters arrive in the same order the subclass fills its bindings array.
     */
    protected IncludeCard02Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.LinearLayout layoutCard,
            android.widget.LinearLayout layoutTop,
            android.widget.TextView tvContent,
            android.widget.TextView tvDate,
            android.widget.TextView tvDay,
            android.widget.TextView tvDayShadow,
            android.widget.TextView tvLunar) {
        // Base initialization comes first, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.layoutCard = layoutCard;
        this.layoutTop = layoutTop;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDayShadow = tvDayShadow;
        this.tvLunar = tvLunar;
    }

    @NonNull
    public static IncludeCard02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the layout id and the cast are fixed to include_card_02 and this type.
        return ViewDataBinding.<IncludeCard02Binding>inflateInternal(inflater, R.layout.include_card_02, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard02Binding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form uses no parent, so it behaves like inflating with attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard02Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach flag mean the returned root is not yet in any view
        // hierarchy.
        return ViewDataBinding.<IncludeCard02Binding>inflateInternal(inflater, R.layout.include_card_02, null, false, component);
    }

    public static IncludeCard02Binding bind(@NonNull View view) {
        // Expects a view inflated from include_card_02.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard02Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this layout id.
        return (IncludeCard02Binding) bind(component, view, R.layout.include_card_02);
    }
}
