/*
 * Declares the typed view fields of the include_card_01 layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_card_01. The bind overloads wrap a view already inflated from that layout. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones that take a component. The fields are final and set once in the constructor, so
 * they refer to the same views for the binding's whole life.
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
 * Subclasses find the views in the inflated tree; this class only stores them.
 */
public abstract class IncludeCard01Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvLunar;
    @NonNull
    public final android.widget.TextView tvWeather;
    /**
     * Typed as plain View, so only View methods are available on it.
     */
    @NonNull
    public final android.view.View viewLine;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. IncludeCard01BindingImpl
     * passes 0.
     */
    protected IncludeCard01Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.LinearLayout layoutCard,
            android.widget.TextView tvContent,
            android.widget.TextView tvDate,
            android.widget.TextView tvDay,
            android.widget.TextView tvHead,
            android.widget.TextView tvLunar,
            android.widget.TextView tvWeather,
            android.view.View viewLine) {
        // The base binding is set up first; the view fields are then assigned in declaration
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.layoutCard = layoutCard;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvHead = tvHead;
        this.tvLunar = tvLunar;
        this.tvWeather = tvWeather;
        this.viewLine = viewLine;
    }

    @NonNull
    public static IncludeCard01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated card is added to root. If it is false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard01Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is where the type is tied to R.layout.include_card_01. The generic cast trusts that
        // the layout resolves to this binding type.
        return ViewDataBinding.<IncludeCard01Binding>inflateInternal(inflater, R.layout.include_card_01, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard01Binding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so no parent view group is used when the card's root is
        // inflated.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard01Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false for attachToRoot, so the caller must add the returned root
        // view to a parent itself.
        return ViewDataBinding.<IncludeCard01Binding>inflateInternal(inflater, R.layout.include_card_01, null, false, component);
    }

    public static IncludeCard01Binding bind(@NonNull View view) {
        // For a view already inflated from include_card_01, such as a card placed inside a larger
        // screen.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard01Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class resolves for this view and layout id.
        return (IncludeCard01Binding) bind(component, view, R.layout.include_card_01);
    }
}
