/*
 * Declares the three views of the item_report_reason layout, checkBox, layoutSelect and tvReason,
 * which a subclass supplies through the constructor. Static inflate and bind methods are the entry
 * points. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, and those pass R.layout.item_report_reason to
 * ViewDataBinding and cast the returned binding to this type.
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

public abstract class ItemReportReasonBinding extends ViewDataBinding {
    /**
     * Typed as plain View rather than a check box class, so no cast to a checkable widget happens
     * here.
     */
    @NonNull
    public final android.view.View checkBox;
    @NonNull
    public final android.widget.LinearLayout layoutSelect;
    @NonNull
    public final android.widget.TextView tvReason;

    /**
     * A subclass must pass the three views in this order: checkBox, layoutSelect, then tvReason.
     */
    protected ItemReportReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View checkBox,
            android.widget.LinearLayout layoutSelect,
            android.widget.TextView tvReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.layoutSelect = layoutSelect;
        this.tvReason = tvReason;
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return ViewDataBinding.<ItemReportReasonBinding>inflateInternal(inflater, R.layout.item_report_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached until the caller
        // adds it.
        return ViewDataBinding.<ItemReportReasonBinding>inflateInternal(inflater, R.layout.item_report_reason, null, false, component);
    }

    public static ItemReportReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReportReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result.
        return (ItemReportReasonBinding) bind(component, view, R.layout.item_report_reason);
    }
}
