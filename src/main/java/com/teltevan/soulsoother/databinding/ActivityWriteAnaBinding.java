/*
 * Gives typed access to the EditText and GridView of the activity_write_ana layout, plus the
 * static entry points that inflate or bind it. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * the layout id to ViewDataBinding, which builds the concrete binding. The concrete subclass finds
 * the two views and passes them to the protected constructor.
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

public abstract class ActivityWriteAnaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.GridView gvImages;

    /**
     * Subclasses hand over views they have already located. The fields are final, so each binding
     * keeps the same two views for its whole life.
     */
    protected ActivityWriteAnaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etContent,
            android.widget.GridView gvImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.gvImages = gvImages;
    }

    @NonNull
    public static ActivityWriteAnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteAnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityWriteAnaBinding>inflateInternal(inflater, R.layout.activity_write_ana, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWriteAnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWriteAnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the returned root view has no parent until the
        // caller adds it somewhere.
        return ViewDataBinding.<ActivityWriteAnaBinding>inflateInternal(inflater, R.layout.activity_write_ana, null, false, component);
    }

    public static ActivityWriteAnaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWriteAnaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_write_ana. A binding of any other type here
        // fails with ClassCastException.
        return (ActivityWriteAnaBinding) bind(component, view, R.layout.activity_write_ana);
    }
}
