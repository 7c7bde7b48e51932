/*
 * Gives typed access to the image view and two text views, tvName and tvSortDesc, of the
 * item_solar_terms layout. The inflate and bind overloads all delegate to a ViewDataBinding helper
 * with R.layout.item_solar_terms, which creates the concrete binding and fills these final fields
 * through the protected constructor. Variants without a component argument pass DataBindingUtil's
 * default component.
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

public abstract class ItemSolarTermsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSortDesc;

    /**
     * Accepts views already found in the tree, in the order the subclass casts them. The local
     * field count passed up is the number of observed fields.
     */
    protected ItemSolarTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivImage,
            android.widget.TextView tvName,
            android.widget.TextView tvSortDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvSortDesc = tvSortDesc;
    }

    /**
     * When attachToRoot is false, root supplies only layout parameters, and the caller adds the
     * returned root view.
     */
    @NonNull
    public static ItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSolarTermsBinding>inflateInternal(inflater, R.layout.item_solar_terms, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and no attaching, leaving placement of the root view to the caller.
     */
    @NonNull
    public static ItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSolarTermsBinding>inflateInternal(inflater, R.layout.item_solar_terms, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_solar_terms rather than inflating a new one.
     */
    public static ItemSolarTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSolarTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper's base-typed result is cast so callers see ivImage, tvName and tvSortDesc.
        return (ItemSolarTermsBinding) bind(component, view, R.layout.item_solar_terms);
    }
}
