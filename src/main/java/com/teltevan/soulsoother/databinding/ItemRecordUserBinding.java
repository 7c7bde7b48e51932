/*
 * Declares the headImage and viewLine views of the item_record_user layout for a subclass to fill,
 * and offers static inflate and bind shortcuts. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The deprecated overloads hand the
 * layout id to ViewDataBinding and cast what comes back.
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

public abstract class ItemRecordUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView headImage;
    /**
     * Typed as View, so the layout may use any widget under this id.
     */
    @NonNull
    public final android.view.View viewLine;

    /**
     * A subclass passes the two views in this order: the image first, then the line.
     */
    protected ItemRecordUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView headImage,
            android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemRecordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ItemRecordUserBinding>inflateInternal(inflater, R.layout.item_record_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecordUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecordUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must place the returned root in a hierarchy.
        return ViewDataBinding.<ItemRecordUserBinding>inflateInternal(inflater, R.layout.item_record_user, null, false, component);
    }

    public static ItemRecordUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecordUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Forwards to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ItemRecordUserBinding) bind(component, view, R.layout.item_record_user);
    }
}
