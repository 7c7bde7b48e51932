/*
 * Gives typed access to the six views of item_gift_activity: a goods image and texts for activity
 * name, goods description, goods name, price and state. The inflate methods create the view tree
 * from R.layout.item_gift_activity, and bind wraps a tree already inflated. ViewDataBinding picks
 * the concrete subclass, which looks up the views and passes them to the protected constructor.
 * The overloads that take no component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads that take it explicitly.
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

public abstract class ItemGiftActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.TextView tvActivityName;
    @NonNull
    public final android.widget.TextView tvGoodsDesc;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvGoodsPrice;
    @NonNull
    public final android.widget.TextView tvState;

    /**
     * Views arrive already found, in the order ivGoodsImg, tvActivityName, tvGoodsDesc,
     * tvGoodsName, tvGoodsPrice, tvState, which must match the subclass's arguments.
     * _localFieldCount is the observable-field count, and ItemGiftActivityBindingImpl passes 0.
     */
    protected ItemGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivGoodsImg,
            android.widget.TextView tvActivityName,
            android.widget.TextView tvGoodsDesc,
            android.widget.TextView tvGoodsName,
            android.widget.TextView tvGoodsPrice,
            android.widget.TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoodsImg = ivGoodsImg;
        this.tvActivityName = tvActivityName;
        this.tvGoodsDesc = tvGoodsDesc;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvState = tvState;
    }

    @NonNull
    public static ItemGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters, and attachToRoot alone decides whether the view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant ends here or in the parentless overload, so both use the same
        // layout id.
        return ViewDataBinding.<ItemGiftActivityBinding>inflateInternal(inflater, R.layout.item_gift_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent: the view is not attached and gets no parent layout
        // parameters.
        return ViewDataBinding.<ItemGiftActivityBinding>inflateInternal(inflater, R.layout.item_gift_activity, null, false, component);
    }

    public static ItemGiftActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind resolving item_gift_activity to an
        // ItemGiftActivityBinding subclass for this view.
        return (ItemGiftActivityBinding) bind(component, view, R.layout.item_gift_activity);
    }
}
