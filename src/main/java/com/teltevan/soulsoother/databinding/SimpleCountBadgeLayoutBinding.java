/*
 * Abstract binding for R.layout.simple_count_badge_layout that exposes its MsgView as rtvMsgTip.
 * The inflate and bind helpers hand the layout id to ViewDataBinding, which creates the concrete
 * binding, and then cast the result. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SimpleCountBadgeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.view.MsgView rtvMsgTip;

    /**
     * Subclasses pass in views they have already found. _localFieldCount is the number of
     * observable fields they track.
     */
    protected SimpleCountBadgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.view.MsgView rtvMsgTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvMsgTip = rtvMsgTip;
    }

    @NonNull
    public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<SimpleCountBadgeLayoutBinding>inflateInternal(inflater, R.layout.simple_count_badge_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<SimpleCountBadgeLayoutBinding>inflateInternal(inflater, R.layout.simple_count_badge_layout, null, false, component);
    }

    public static SimpleCountBadgeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleCountBadgeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view by layout id. The cast assumes the view was inflated from
        // simple_count_badge_layout.
        return (SimpleCountBadgeLayoutBinding) bind(component, view, R.layout.simple_count_badge_layout);
    }
}
