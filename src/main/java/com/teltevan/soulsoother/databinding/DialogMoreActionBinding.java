/*
 * Abstract binding for R.layout.dialog_more_action that holds four action views as plain View
 * fields: copy, delete, reply and report. The inflate overloads create the tree from the layout,
 * either under a parent or detached, and bind wraps a view that was already inflated. Every path
 * goes through a ViewDataBinding base call keyed by R.layout.dialog_more_action. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The fields are final and
 * filled once by the protected constructor, which DialogMoreActionBindingImpl calls with the views
 * it has found.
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

public abstract class DialogMoreActionBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View copyView;
    @NonNull
    public final android.view.View deleteView;
    @NonNull
    public final android.view.View replyView;
    @NonNull
    public final android.view.View reportView;

    /**
     * The four views are typed only as View, so callers can rely on View methods such as click
     * listeners but not on a more specific widget type.
     */
    protected DialogMoreActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View copyView,
            android.view.View deleteView,
            android.view.View replyView,
            android.view.View reportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyView = copyView;
        this.deleteView = deleteView;
        this.replyView = replyView;
        this.reportView = reportView;
    }

    @NonNull
    public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; attachToRoot decides
        // whether the new tree is added to root or only uses its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMoreActionBinding>inflateInternal(inflater, R.layout.dialog_more_action, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMoreActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must add it to a
        // container.
        return ViewDataBinding.<DialogMoreActionBinding>inflateInternal(inflater, R.layout.dialog_more_action, null, false, component);
    }

    public static DialogMoreActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMoreActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view from dialog_more_action, because the base bind chooses the
        // binding class by that layout id before this cast.
        return (DialogMoreActionBinding) bind(component, view, R.layout.dialog_more_action);
    }
}
