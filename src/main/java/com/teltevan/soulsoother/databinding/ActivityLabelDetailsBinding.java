/*
 * Exposes the views of the label-details layout (toolbar, back action, title, tab indicator and
 * pager) as typed public fields. Static inflate and bind factories build a binding from
 * R.layout.activity_label_details. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their siblings, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. The
 * subclass supplies the concrete views and the rebinding logic.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityLabelDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutActionBack;
    @NonNull
    public final LinearLayout layoutToolbar;
    /**
     * Tab indicator from the third-party magicindicator library, kept here as a public reference
     * for the screen to set up.
     */
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FixViewPager viewPager;

    /**
     * Stores each passed view unchanged in the field of the same name; _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityLabelDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutActionBack,
            LinearLayout layoutToolbar, MagicIndicator magicIndicator,
            TextView tvTitle, FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.layoutToolbar = layoutToolbar;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot adds the inflated layout to root only when true; a null root means nothing is
     * attached.
     */
    @NonNull
    public static ActivityLabelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLabelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityLabelDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_label_details, root, attachToRoot, component);
    }

    /**
     * Passes null and false down the chain, so the layout is inflated without a parent and never
     * attached.
     */
    @NonNull
    public static ActivityLabelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLabelDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLabelDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_label_details, null, false, component);
    }

    /**
     * The view must be the root of an activity_label_details layout, since the bind call uses that
     * layout id.
     */
    public static ActivityLabelDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLabelDetailsBinding) ViewDataBinding.bind(component, view, com.teltevan.soulsoother.R.layout.activity_label_details);
    }
}
