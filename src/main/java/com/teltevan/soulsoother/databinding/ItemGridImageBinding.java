/*
 * Gives typed access to the two image views of item_grid_image: an add-photo image and a content
 * image. The inflate methods build the views from R.layout.item_grid_image, and bind wraps
 * existing ones. ViewDataBinding creates the concrete subclass, which locates both views and
 * passes them to the protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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

public abstract class ItemGridImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addPhotoImage;
    @NonNull
    public final android.widget.ImageView image;

    /**
     * Only stores the two views the subclass passes in. _localFieldCount is the observable-field
     * count, and ItemGridImageBindingImpl passes 0.
     */
    protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView addPhotoImage,
            android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoImage = addPhotoImage;
        this.image = image;
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the layout parameters, and the view joins root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is returned detached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, null, false, component);
    }

    public static ItemGridImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind resolving item_grid_image to an ItemGridImageBinding
        // subclass for this view.
        return (ItemGridImageBinding) bind(component, view, R.layout.item_grid_image);
    }
}
