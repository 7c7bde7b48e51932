/*
 * Offers typed fields for the image and default text views of the item_card_font_style layout. Its
 * static methods obtain a binding either by inflating that layout or by binding a view that
 * already came from it. The protected constructor is filled in by a subclass such as
 * ItemCardFontStyleBindingImpl, which finds the two views.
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

public abstract class ItemCardFontStyleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView tvDefault;

    protected ItemCardFontStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.widget.TextView tvDefault) {
        // The local field count is how many observable fields the base class may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvDefault = tvDefault;
    }

    @NonNull
    public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view joins root, and the binding is still
        // returned.
        return ViewDataBinding.<ItemCardFontStyleBinding>inflateInternal(inflater, R.layout.item_card_font_style, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardFontStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached and there is no parent, so the caller adds the returned root itself.
        return ViewDataBinding.<ItemCardFontStyleBinding>inflateInternal(inflater, R.layout.item_card_font_style, null, false, component);
    }

    public static ItemCardFontStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardFontStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library choose the binding class, and the result is cast to
        // ItemCardFontStyleBinding.
        return (ItemCardFontStyleBinding) bind(component, view, R.layout.item_card_font_style);
    }
}
