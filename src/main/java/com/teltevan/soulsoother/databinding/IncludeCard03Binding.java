/*
 * Publishes the seven id-tagged views of include_card_03 as final fields and provides the static
 * inflate and bind entry points for that layout. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.include_card_03. Binding an existing view goes
 * through the base bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to their deprecated counterparts.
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
 * Stores views supplied by the subclass, which resolves them from the inflated tree.
 */
public abstract class IncludeCard03Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLunar;
    /**
     * Declared as plain View, so only View methods are available on it.
     */
    @NonNull
    public final android.view.View viewAuthorBg;

    /**
     * The view arguments follow the field order above; _localFieldCount is 0 from
     * IncludeCard03BindingImpl.
     */
    protected IncludeCard03Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivAuthor,
            android.widget.ImageView ivCover,
            android.widget.LinearLayout layoutCard,
            android.widget.TextView tvAuthor,
            android.widget.TextView tvContent,
            android.widget.TextView tvLunar,
            android.view.View viewAuthorBg) {
        // The base class is initialized before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthor = ivAuthor;
        this.ivCover = ivCover;
        this.layoutCard = layoutCard;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvLunar = tvLunar;
        this.viewAuthorBg = viewAuthorBg;
    }

    @NonNull
    public static IncludeCard03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixes both the layout, include_card_03, and the returned type.
        return ViewDataBinding.<IncludeCard03Binding>inflateInternal(inflater, R.layout.include_card_03, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard03Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given; the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller must attach the returned root, since the parent is null and attachToRoot is
        // false.
        return ViewDataBinding.<IncludeCard03Binding>inflateInternal(inflater, R.layout.include_card_03, null, false, component);
    }

    public static IncludeCard03Binding bind(@NonNull View view) {
        // For a view already inflated from include_card_03.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard03Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base result to this card's binding type.
        return (IncludeCard03Binding) bind(component, view, R.layout.include_card_03);
    }
}
