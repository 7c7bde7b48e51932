/*
 * Abstract binding for R.layout.activity_view_pager_browser that exposes a download button, a page
 * indicator and a ViewPager. Every inflate and bind helper passes that layout id to
 * ViewDataBinding, which builds the concrete binding, and casts the result. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewPagerBrowserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView downloadButton;
    @NonNull
    public final android.widget.TextView pageIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Subclasses supply the three views they found while mapping. _localFieldCount is the number
     * of observable fields they track.
     */
    protected ViewPagerBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView downloadButton,
            android.widget.TextView pageIndicator,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewPagerBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPagerBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ViewPagerBrowserBinding>inflateInternal(inflater, R.layout.activity_view_pager_browser, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPagerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPagerBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is unattached and has no parent layout parameters.
        return ViewDataBinding.<ViewPagerBrowserBinding>inflateInternal(inflater, R.layout.activity_view_pager_browser, null, false, component);
    }

    public static ViewPagerBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPagerBrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. The cast assumes it came from
        // activity_view_pager_browser.
        return (ViewPagerBrowserBinding) bind(component, view, R.layout.activity_view_pager_browser);
    }
}
