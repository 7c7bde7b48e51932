/*
 * Wraps the include_empty_comment layout, whose single named view is the emptyText TextView.
 * Callers can inflate the layout anew or bind to a tree that already exists, for example the one
 * embedded in the common footer. Short overloads add DataBindingUtil's default component and
 * forward to the longer ones. The field is final and set once, by a subclass through the protected
 * constructor.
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

public abstract class IncludeEmptyCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * emptyText is the only view passed in, as it is the only view in this layout with an id.
     */
    protected IncludeEmptyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
    }

    @NonNull
    public static IncludeEmptyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeEmptyCommentBinding>inflateInternal(inflater, R.layout.include_empty_comment, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeEmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false always give a detached tree.
        return ViewDataBinding.<IncludeEmptyCommentBinding>inflateInternal(inflater, R.layout.include_empty_comment, null, false, component);
    }

    public static IncludeEmptyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeEmptyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an include_empty_comment tree.
        return (IncludeEmptyCommentBinding) bind(component, view, R.layout.include_empty_comment);
    }
}
