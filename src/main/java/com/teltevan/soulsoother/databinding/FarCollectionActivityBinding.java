/*
 * Declares the typed binding for R.layout.activity_collection and exposes its TabLayout and
 * ViewPager as final public fields, which a subclass constructor fills. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The
 * overloads without a component first fetch DataBindingUtil.getDefaultComponent(), so callers
 * normally use the short forms.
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

public abstract class FarCollectionActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Only a subclass can build this. It receives views that are already found and stores them as
     * given, while _localFieldCount tells the base class how many observed objects that subclass
     * tracks.
     */
    protected FarCollectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FarCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FarCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged: with true the inflated tree is added to root,
        // and with false root only supplies layout parameters.
        return ViewDataBinding.<FarCollectionActivityBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
    }

    @NonNull
    public static FarCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FarCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a root view with no parent, so the caller must add it to
        // a hierarchy itself.
        return ViewDataBinding.<FarCollectionActivityBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
    }

    public static FarCollectionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FarCollectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind is typed as the base class, so its result is cast to
        // this binding type.
        return (FarCollectionActivityBinding) bind(component, view, R.layout.activity_collection);
    }
}
