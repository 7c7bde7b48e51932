/*
 * Holds typed references to the image and nickname views of the item_active_user layout. It offers
 * static ways to get a binding, either by inflating the layout or by attaching to a view already
 * inflated from it. The constructor is protected, so instances come from a subclass such as
 * ItemActiveUserBindingImpl, which looks the views up and passes them in.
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

public abstract class ItemActiveUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvNickname;

    protected ItemActiveUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivImage,
            android.widget.TextView tvNickname) {
        // The local field count tells the base class how many observable fields this binding may
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemActiveUserBinding>inflateInternal(inflater, R.layout.item_active_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemActiveUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return ViewDataBinding.<ItemActiveUserBinding>inflateInternal(inflater, R.layout.item_active_user, null, false, component);
    }

    public static ItemActiveUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActiveUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for the view, and the result is
        // cast to this type.
        return (ItemActiveUserBinding) bind(component, view, R.layout.item_active_user);
    }
}
