/*
 * Base for the activity_anchor binding. It carries no view fields and only offers the static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which give the layout id to ViewDataBinding. The concrete
 * subclass does the view lookup and dirty tracking.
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

public abstract class AnchorActivityBinding extends ViewDataBinding {

    protected AnchorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AnchorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnchorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<AnchorActivityBinding>inflateInternal(inflater, R.layout.activity_anchor, root, attachToRoot, component);
    }

    @NonNull
    public static AnchorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AnchorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a hierarchy itself.
        return ViewDataBinding.<AnchorActivityBinding>inflateInternal(inflater, R.layout.activity_anchor, null, false, component);
    }

    public static AnchorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnchorActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_anchor. A binding of another type
        // would throw ClassCastException.
        return (AnchorActivityBinding) bind(component, view, R.layout.activity_anchor);
    }
}
