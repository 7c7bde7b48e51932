/*
 * Gives typed access to the label item layout's image and name text. It offers static inflate and
 * bind factories that all resolve to ViewDataBinding calls for R.layout.item_label. Overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class ItemLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView labelName;

    /**
     * image and labelName are stored as given; a subclass constructor supplies them already cast.
     */
    protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView image,
            android.widget.TextView labelName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.labelName = labelName;
    }

    /**
     * With a parent and attachToRoot false, the root takes the parent's layout params but is not
     * added to the parent.
     */
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached.
        return ViewDataBinding.<ItemLabelBinding>inflateInternal(inflater, R.layout.item_label, null, false, component);
    }

    public static ItemLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id item_label tells bind which binding to build for the view.
        return (ItemLabelBinding) bind(component, view, R.layout.item_label);
    }
}
