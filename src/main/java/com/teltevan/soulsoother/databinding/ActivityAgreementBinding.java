/*
 * Base class for the binding of the activity_agreement layout, holding a toolbar, a content
 * container and a title text as public non-null fields. Static factories inflate that layout
 * through ViewDataBinding.inflateInternal, optionally into a parent, or bind an existing root
 * through bind. The overloads without a component use DataBindingUtil's default component. A
 * subclass supplies the three views through the protected constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public abstract class ActivityAgreementBinding

        extends ViewDataBinding {
    // All three views are final and non-null, so they can be used directly once the binding
    // exists.
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    // localFieldCount is the number of observable fields passed to the parent; the views are
    // stored after the super call.
    protected ActivityAgreementBinding(Object bindingComponent, View root, int localFieldCount,
                                       LinearLayout toolbarLayout, LinearLayout contentLayout,
                                       TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    // Inflates the layout with no parent, using the default component.
    @NonNull
    public static ActivityAgreementBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    // With attachToRoot true, the layout is added to root as it is inflated; root may be null when
    // not attaching.
    @NonNull
    public static ActivityAgreementBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding, which returns the binding created for
        // R.layout.activity_agreement.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component); }

    @Deprecated
    @NonNull
    public static ActivityAgreementBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_agreement, null, false, component); }

    // Wraps a view already inflated from the agreement layout, using the default component.
    public static ActivityAgreementBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgreementBinding bindView(@NonNull View root, @Nullable Object component) {
        // The cast succeeds only if root was inflated from activity_agreement, since bind resolves
        // the binding by that layout id.
        return (ActivityAgreementBinding)bind(component, root, R.layout.activity_agreement); }
}
