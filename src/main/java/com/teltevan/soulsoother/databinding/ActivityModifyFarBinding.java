/*
 * Holds the two EditText fields of the modify-far screen and the static factories that inflate
 * R.layout.activity_modify_far or bind an existing view. Overloads without a component argument
 * pass DataBindingUtil's default component on to the overload that takes one. That overload calls
 * inflateInternal or bind with this layout id.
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

public abstract class ActivityModifyFarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;

    /**
     * etContent comes before etTitle, and the subclass must pass its slots in this order; since
     * both are EditText, a swap would not fail a cast and would silently exchange the fields.
     */
    protected ActivityModifyFarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etContent,
            android.widget.EditText etTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etTitle = etTitle;
    }

    @NonNull
    public static ActivityModifyFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityModifyFarBinding>inflateInternal(inflater, R.layout.activity_modify_far, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyFarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyFarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller is responsible for placing the returned root.
        return ViewDataBinding.<ActivityModifyFarBinding>inflateInternal(inflater, R.layout.activity_modify_far, null, false, component);
    }

    public static ActivityModifyFarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyFarBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the framework resolves for this layout id on the given view.
        return (ActivityModifyFarBinding) bind(component, view, R.layout.activity_modify_far);
    }
}
