/*
 * Gives typed access to the image, description text and solar-name text of the item_festival
 * layout. A caller either inflates R.layout.item_festival through one of the inflate methods or
 * wraps an existing view with bind. In both cases ViewDataBinding creates the concrete subclass,
 * which passes the three views into the protected constructor. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that accept
 * one.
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

public abstract class ItemFestivalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvSolarName;

    /**
     * Only stores views the subclass has already found. _localFieldCount is the number of
     * observable fields the base class tracks, and ItemFestivalBindingImpl passes 0.
     */
    protected ItemFestivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivImage,
            android.widget.TextView tvDesc,
            android.widget.TextView tvSolarName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
        this.tvSolarName = tvSolarName;
    }

    @NonNull
    public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true. Otherwise root serves only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFestivalBinding>inflateInternal(inflater, R.layout.item_festival, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFestivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false leave the inflated view detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemFestivalBinding>inflateInternal(inflater, R.layout.item_festival, null, false, component);
    }

    public static ItemFestivalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFestivalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the base bind resolves item_festival to an
        // ItemFestivalBinding subclass for this view.
        return (ItemFestivalBinding) bind(component, view, R.layout.item_festival);
    }
}
