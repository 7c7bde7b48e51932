/*
 * Gives access to the three layouts included by include_common_footer, each held as its own child
 * binding rather than as a plain view: an empty-comment binding, an empty-network binding and a
 * loading binding. Static inflate overloads build the footer from R.layout.include_common_footer,
 * and bind wraps an existing footer tree. Overloads without a component pass DataBindingUtil's
 * default component on. A concrete subclass supplies the three child bindings once, through the
 * protected constructor.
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

public abstract class IncludeCommonFooterBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding includeEmptyComment;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeLoadingBinding includeLoading;

    /**
     * Takes already built child bindings; callers reach each included layout's views through these
     * fields, e.g. includeEmptyComment.emptyText.
     */
    protected IncludeCommonFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding includeEmptyComment,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork,
            com.teltevan.soulsoother.databinding.IncludeLoadingBinding includeLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeEmptyComment = includeEmptyComment;
        this.includeEmptyNetwork = includeEmptyNetwork;
        this.includeLoading = includeLoading;
    }

    @NonNull
    public static IncludeCommonFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the footer tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCommonFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the footer layout id, so the children are created along
        // with it.
        return ViewDataBinding.<IncludeCommonFooterBinding>inflateInternal(inflater, R.layout.include_common_footer, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCommonFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false: the footer is returned detached.
        return ViewDataBinding.<IncludeCommonFooterBinding>inflateInternal(inflater, R.layout.include_common_footer, null, false, component);
    }

    public static IncludeCommonFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCommonFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view roots an include_common_footer tree.
        return (IncludeCommonFooterBinding) bind(component, view, R.layout.include_common_footer);
    }
}
