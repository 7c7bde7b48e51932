/*
 * Declares typed fields for the include_task_button_view layout: two LinearLayouts, two
 * ProgressBars and two TextViews, which a subclass fills through the protected constructor. The
 * static inflate overloads create a new tree from the layout, and the bind overloads wrap one that
 * already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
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

public abstract class IncludeTaskButtonViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout checkFollowOff;
    @NonNull
    public final android.widget.LinearLayout checkFollowOn;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.ProgressBar loadingSecond;
    @NonNull
    public final android.widget.TextView tvCheckFollowOff;
    @NonNull
    public final android.widget.TextView tvCheckFollowOn;

    /**
     * Arguments arrive in field order. Swapping two of the same type, such as loading and
     * loadingSecond, still compiles but points each field at the other view.
     */
    protected IncludeTaskButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout checkFollowOff,
            android.widget.LinearLayout checkFollowOn,
            android.widget.ProgressBar loading,
            android.widget.ProgressBar loadingSecond,
            android.widget.TextView tvCheckFollowOff,
            android.widget.TextView tvCheckFollowOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFollowOff = checkFollowOff;
        this.checkFollowOn = checkFollowOn;
        this.loading = loading;
        this.loadingSecond = loadingSecond;
        this.tvCheckFollowOff = tvCheckFollowOff;
        this.tvCheckFollowOn = tvCheckFollowOn;
    }

    @NonNull
    public static IncludeTaskButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTaskButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false still lets root supply layout params for the new
        // tree.
        return ViewDataBinding.<IncludeTaskButtonViewBinding>inflateInternal(inflater, R.layout.include_task_button_view, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTaskButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTaskButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned tree gets no container's layout params until it is
        // added to one.
        return ViewDataBinding.<IncludeTaskButtonViewBinding>inflateInternal(inflater, R.layout.include_task_button_view, null, false, component);
    }

    public static IncludeTaskButtonViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTaskButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds for the view, and the cast
        // relies on that class extending this one.
        return (IncludeTaskButtonViewBinding) bind(component, view, R.layout.include_task_button_view);
    }
}
