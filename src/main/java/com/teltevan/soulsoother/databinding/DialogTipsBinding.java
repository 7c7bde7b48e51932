/*
 * Declares the typed handle for the tips dialog layout, exposing its title, message and two action
 * TextViews as public final fields filled once by the constructor. Callers get an instance either
 * by inflating R.layout.dialog_tips through the inflate overloads or by wrapping an existing view
 * with bind. The shorter overloads add the default binding component and pass through to the
 * longer ones, which call into ViewDataBinding.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogTipsBinding extends ViewDataBinding {

    protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNegative
        , TextView tvPositive
        , TextView tvTipsContent
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTipsContent = tvTipsContent;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public final TextView tvNegative;
    @NonNull
    public final TextView tvPositive;
    @NonNull
    public final TextView tvTipsContent;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached. The caller
        // must place it in a dialog or container.
        return (DialogTipsBinding)inflateInternal(inflater, R.layout.dialog_tips, null, false, bindingComponent);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated tree is added to root
        // before the binding is returned.
        return (DialogTipsBinding)inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, bindingComponent);
    }

    public static DialogTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTipsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogTipsBinding)bind(bindingComponent, view, R.layout.dialog_tips);
    }
}
