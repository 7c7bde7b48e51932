/*
 * Gives typed access to the head image, nickname text and vip icon of the item_gift_user layout.
 * inflate creates the views from R.layout.item_gift_user, and bind attaches to views that already
 * exist. ViewDataBinding constructs the concrete subclass, which finds the three views and passes
 * them to the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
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

public abstract class ItemGiftUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.widget.ImageView vipIcon;

    /**
     * Stores the three views found by the subclass. _localFieldCount is the number of observable
     * fields, and ItemGiftUserBindingImpl passes 0.
     */
    protected ItemGiftUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView headImage,
            android.widget.TextView nicknameText,
            android.widget.ImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.nicknameText = nicknameText;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true, and root otherwise supplies
        // just the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGiftUserBinding>inflateInternal(inflater, R.layout.item_gift_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and has no parent layout parameters.
        return ViewDataBinding.<ItemGiftUserBinding>inflateInternal(inflater, R.layout.item_gift_user, null, false, component);
    }

    public static ItemGiftUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGiftUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the base bind resolves item_gift_user to an
        // ItemGiftUserBinding subclass for this view.
        return (ItemGiftUserBinding) bind(component, view, R.layout.item_gift_user);
    }
}
