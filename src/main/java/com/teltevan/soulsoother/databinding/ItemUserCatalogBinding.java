/*
 * Gives access to the four child views of the item_user_catalog layout through public final
 * fields, together with the static factories that create a binding for it. The inflate overloads
 * differ only in parent, attachment and component, and all reach inflateInternal with
 * R.layout.item_user_catalog. The bind overloads wrap an existing view by passing the same layout
 * id to the library. A concrete subclass finds the views and passes them to the protected
 * constructor, which only stores them.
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

public abstract class ItemUserCatalogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView catalogDescText;
    @NonNull
    public final android.widget.TextView catalogNameText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * Views are received in field order: description, name, count, then cover image. Swapping two
     * TextView arguments would compile but put the views in the wrong fields.
     */
    protected ItemUserCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView catalogDescText,
            android.widget.TextView catalogNameText,
            android.widget.TextView countText,
            android.widget.ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catalogDescText = catalogDescText;
        this.catalogNameText = catalogNameText;
        this.countText = countText;
        this.coverImage = coverImage;
    }

    @NonNull
    public static ItemUserCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a component get DataBindingUtil's default one. The parent only supplies
        // layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUserCatalogBinding>inflateInternal(inflater, R.layout.item_user_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment yield a detached root that the caller must add to a
        // container itself.
        return ViewDataBinding.<ItemUserCatalogBinding>inflateInternal(inflater, R.layout.item_user_catalog, null, false, component);
    }

    public static ItemUserCatalogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given to the library decides which binding is produced, and the cast
        // narrows it to this type.
        return (ItemUserCatalogBinding) bind(component, view, R.layout.item_user_catalog);
    }
}
