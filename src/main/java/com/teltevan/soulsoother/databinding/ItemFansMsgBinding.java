/*
 * Gives typed access to the item_fans_msg layout: a FollowView, head and VIP images, a
 * creation-time text and a nickname text, all exposed as final fields. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the five views by id and passes
 * them to the protected constructor.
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

public abstract class ItemFansMsgBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.view.common.FollowView followView;
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * Receives the views already cast by the subclass; _localFieldCount goes unchanged to
     * ViewDataBinding, and the subclass passes 0.
     */
    protected ItemFansMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.view.common.FollowView followView,
            android.widget.ImageView ivHeadImg,
            android.widget.ImageView ivVip,
            android.widget.TextView tvCreateTime,
            android.widget.TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followView = followView;
        this.ivHeadImg = ivHeadImg;
        this.ivVip = ivVip;
        this.tvCreateTime = tvCreateTime;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static ItemFansMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFansMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new layout is not added to root, which then only supplies
        // layout params.
        return ViewDataBinding.<ItemFansMsgBinding>inflateInternal(inflater, R.layout.item_fans_msg, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFansMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFansMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a root view with no parent, so the caller must add it to
        // a container.
        return ViewDataBinding.<ItemFansMsgBinding>inflateInternal(inflater, R.layout.item_fans_msg, null, false, component);
    }

    public static ItemFansMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFansMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to choose the binding to create for view, and
        // the cast assumes that binding is of this type.
        return (ItemFansMsgBinding) bind(component, view, R.layout.item_fans_msg);
    }
}
