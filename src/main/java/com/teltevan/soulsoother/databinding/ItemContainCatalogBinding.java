/*
 * Gives typed access to the item_contain_catalog layout: its count, cover, description and name
 * views are exposed as final fields. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds the views by id and hands them to the protected constructor, so every field is set once
 * and never changes.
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

public abstract class ItemContainCatalogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The four views arrive already found by the subclass. _localFieldCount is passed straight to
     * ViewDataBinding; the subclass passes 0 because it observes no fields.
     */
    protected ItemContainCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView countText,
            android.widget.ImageView coverImage,
            android.widget.TextView descText,
            android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.coverImage = coverImage;
        this.descText = descText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemContainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated layout is not added to root; root then only
        // supplies the layout params.
        return ViewDataBinding.<ItemContainCatalogBinding>inflateInternal(inflater, R.layout.item_contain_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContainCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view has no parent and the caller
        // must add it to a container.
        return ViewDataBinding.<ItemContainCatalogBinding>inflateInternal(inflater, R.layout.item_contain_catalog, null, false, component);
    }

    public static ItemContainCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContainCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to create for view, and the cast
        // assumes that binding is of this type.
        return (ItemContainCatalogBinding) bind(component, view, R.layout.item_contain_catalog);
    }
}
