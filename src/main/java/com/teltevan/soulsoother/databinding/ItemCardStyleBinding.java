/*
 * Holds the single ImageView of the item_card_style layout and offers the static ways to get a
 * binding, either by inflating a new view tree or by binding one that already exists. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.item_card_style to ViewDataBinding, which builds the
 * concrete subclass that supplies the view.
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

public abstract class ItemCardStyleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    protected ItemCardStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static ItemCardStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardStyleBinding>inflateInternal(inflater, R.layout.item_card_style, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns an unattached root with no layout params taken from a
        // parent; the caller must add it to a container itself.
        return ViewDataBinding.<ItemCardStyleBinding>inflateInternal(inflater, R.layout.item_card_style, null, false, component);
    }

    public static ItemCardStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type; the cast holds only when the view was
        // inflated from item_card_style.
        return (ItemCardStyleBinding) bind(component, view, R.layout.item_card_style);
    }
}
