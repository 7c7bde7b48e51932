/*
 * Abstract binding for the item_search_book layout that exposes the ImageView ivAuthorHead and the
 * TextViews tvAuthor and tvBookName as final fields. Callers create it with the static inflate
 * overloads or attach it to an existing view with bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that pass
 * R.layout.item_search_book to ViewDataBinding. A subclass provides the actual views through the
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

public abstract class ItemSearchBookBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthorHead;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvBookName;

    /**
     * The views arrive in field order and are stored as is. The subclass supplies them from its
     * mapped slots 1 to 3.
     */
    protected ItemSearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivAuthorHead,
            android.widget.TextView tvAuthor,
            android.widget.TextView tvBookName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorHead = ivAuthorHead;
        this.tvAuthor = tvAuthor;
        this.tvBookName = tvBookName;
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the new view is added to root or only gets root's layout
        // params.
        return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view has no parent layout params.
        return ViewDataBinding.<ItemSearchBookBinding>inflateInternal(inflater, R.layout.item_search_book, null, false, component);
    }

    public static ItemSearchBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from item_search_book fits the cast to this type.
        return (ItemSearchBookBinding) bind(component, view, R.layout.item_search_book);
    }
}
