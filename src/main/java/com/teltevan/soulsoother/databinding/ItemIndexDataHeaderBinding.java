/*
 * Holds the single tvTitle TextView of the item_index_data_header layout and offers the usual
 * factories. The inflateView overloads reach ViewDataBinding.inflateInternal, and bindView reaches
 * bind. Each non-deprecated overload supplies DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ItemIndexDataHeaderBinding extends ViewDataBinding {
    /**
     * The only view reference; the subclass casts slot 1 of its mapped array into it.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ItemIndexDataHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemIndexDataHeaderBinding inflateView(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout params wait until the caller adds the
        // view.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexDataHeaderBinding inflateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default component added, and root and attachToRoot are forwarded as given.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated    @NonNull
    public static ItemIndexDataHeaderBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Throws ClassCastException if inflating item_index_data_header gives a different binding
        // type.
        return (ItemIndexDataHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_data_header, null, false, bindingComponent);
    }

    @Deprecated    @NonNull
    public static ItemIndexDataHeaderBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding even when attachToRoot adds the tree to root.
        return (ItemIndexDataHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_data_header, root, attachToRoot, bindingComponent);
    }
    public static ItemIndexDataHeaderBinding bindView(@NonNull View root) {
        // For a header view that has already been inflated.
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexDataHeaderBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Finds or creates the binding for root under the item_index_data_header layout id.
        return (ItemIndexDataHeaderBinding)bind(bindingComponent, root, R.layout.item_index_data_header);
    }
}
