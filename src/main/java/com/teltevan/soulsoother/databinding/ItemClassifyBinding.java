/*
 * Holds the item_classify layout's name TextView and its indicator view, and offers static ways to
 * get a binding by inflating a new view tree or by binding an existing one. The non-deprecated
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.item_classify to ViewDataBinding, which builds the concrete subclass that fills both
 * fields.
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

public abstract class ItemClassifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvClassifyName;
    /**
     * Typed as a plain View, so callers get only View methods on it unless they cast.
     */
    @NonNull
    public final android.view.View viewIndicator;

    protected ItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvClassifyName,
            android.view.View viewIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClassifyName = tvClassifyName;
        this.viewIndicator = viewIndicator;
    }

    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemClassifyBinding>inflateInternal(inflater, R.layout.item_classify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassifyBinding>inflateInternal(inflater, R.layout.item_classify, null, false, component);
    }

    public static ItemClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassifyBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the item_classify layout id; the cast to this
        // type holds only when the view came from that layout.
        return (ItemClassifyBinding) bind(component, view, R.layout.item_classify);
    }
}
