/*
 * Declares the typed view fields for the activity_rank_list layout and the static methods that
 * inflate or bind it: a LinearLayout, a MagicIndicator and a ViewPager. The constructor is
 * protected and only stores what a subclass passes, which ActivityRankListBindingImpl does after
 * mapping the views. Inflate and bind overloads without a component delegate with
 * DataBindingUtil's default component to ViewDataBinding's inflateInternal or bind for
 * R.layout.activity_rank_list.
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
 * Abstract; the concrete binding for this layout is created by data binding's lookup and filled by
 * a subclass.
 */
public abstract class ActivityRankListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    /**
     * A view from the magicindicator library; this class only holds the reference, and a caller
     * must connect it to viewPager.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_rank_list and returns the binding data
        // binding creates for it, typed as this class.
        return ViewDataBinding.<ActivityRankListBinding>inflateInternal(inflater, R.layout.activity_rank_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRankListBinding>inflateInternal(inflater, R.layout.activity_rank_list, null, false, component);
    }

    /**
     * For a view that was already inflated from activity_rank_list.
     */
    public static ActivityRankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRankListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type; the binding found for that layout id has to be an
        // ActivityRankListBinding.
        return (ActivityRankListBinding) bind(component, view, R.layout.activity_rank_list);
    }
}
