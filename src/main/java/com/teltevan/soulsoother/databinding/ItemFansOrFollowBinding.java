/*
 * Gives typed access to the five views of the item_fans_or_follow layout: a FollowView, head and
 * vip images, and description and nickname texts. The static inflate methods create the views from
 * R.layout.item_fans_or_follow, and the bind methods attach to views that already exist. Both
 * routes go through ViewDataBinding, which builds the concrete subclass, and that subclass passes
 * the views it found to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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

public abstract class ItemFansOrFollowBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.view.common.FollowView followView;
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * The subclass looks the views up and passes them in, so this constructor only stores them.
     * _localFieldCount tells the base class how many observable fields it must track, and
     * ItemFansOrFollowBindingImpl passes 0.
     */
    protected ItemFansOrFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.view.common.FollowView followView,
            android.widget.ImageView ivHeadImg,
            android.widget.ImageView ivVip,
            android.widget.TextView tvDesc,
            android.widget.TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followView = followView;
        this.ivHeadImg = ivHeadImg;
        this.ivVip = ivVip;
        this.tvDesc = tvDesc;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static ItemFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and the new view is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFansOrFollowBinding>inflateInternal(inflater, R.layout.item_fans_or_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFansOrFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false means the root view gets no parent layout parameters and is
        // left detached.
        return ViewDataBinding.<ItemFansOrFollowBinding>inflateInternal(inflater, R.layout.item_fans_or_follow, null, false, component);
    }

    public static ItemFansOrFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFansOrFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the base bind resolves item_fans_or_follow to an
        // ItemFansOrFollowBinding subclass for this view.
        return (ItemFansOrFollowBinding) bind(component, view, R.layout.item_fans_or_follow);
    }
}
