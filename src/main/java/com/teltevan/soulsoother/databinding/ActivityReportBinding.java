/*
 * Gives typed access to the activity_report layout's back row, submit row and RecyclerView, and
 * offers static ways to create or attach it. All inflate overloads pass R.layout.activity_report
 * to inflateInternal, and the bind overloads look up the binding of an existing view by the same
 * id. A subclass supplies the three views through the protected constructor.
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

public abstract class ActivityReportBinding extends ViewDataBinding {
    /**
     * Both rows are LinearLayouts rather than buttons, so click handling is set on these
     * containers.
     */
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final android.widget.LinearLayout layoutSubmit;
    /**
     * Exposed directly, so callers set its adapter and layout manager on this field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The views are positional. The two LinearLayout parameters have the same type, so swapping
     * them compiles but exchanges the back and submit rows.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutSubmit,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.layoutSubmit = layoutSubmit;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    /**
     * The view must have been inflated from activity_report for the lookup by layout id to yield
     * this type.
     */
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding) bind(component, view, R.layout.activity_report);
    }
}
