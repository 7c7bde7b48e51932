/*
 * Holds the header TextView of the item_classify_header layout and offers static ways to get a
 * binding by inflating a new view tree or by binding an existing one. Each non-deprecated overload
 * adds DataBindingUtil's default component and forwards to the deprecated version. That version
 * passes R.layout.item_classify_header to ViewDataBinding, which builds the concrete subclass that
 * sets headerName.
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

public abstract class ItemClassifyHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerName;

    protected ItemClassifyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView headerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
    }

    @NonNull
    public static ItemClassifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemClassifyHeaderBinding>inflateInternal(inflater, R.layout.item_classify_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassifyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload below, which inflates with a null parent and
        // attachToRoot false, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassifyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassifyHeaderBinding>inflateInternal(inflater, R.layout.item_classify_header, null, false, component);
    }

    public static ItemClassifyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is an Object, and the library uses it as the DataBindingComponent;
     * the cast in the body holds only for views of item_classify_header.
     */
    @Deprecated
    public static ItemClassifyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemClassifyHeaderBinding) bind(component, view, R.layout.item_classify_header);
    }
}
