/*
 * Holds typed references to the create-catalog layout's views: three TextViews, a cover ImageView
 * and two EditTexts. Inflating or binding always resolves through
 * R.layout.activity_create_catalog. The shortcut methods fetch the default component and hand it
 * to the deprecated overloads, which call into ViewDataBinding. Callers reach the widgets through
 * the public final fields once one of these factories returns.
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

public abstract class ActivityCreateCatalogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addImageButton;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.EditText descInput;
    @NonNull
    public final android.widget.EditText nameInput;
    @NonNull
    public final android.widget.TextView saveButton;

    /**
     * The implementation in this package supplies these views in alphabetical id order from slots
     * 1 to 6, with 0 local fields.
     */
    protected ActivityCreateCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView addImageButton,
            android.widget.TextView closeButton,
            android.widget.ImageView coverImage,
            android.widget.EditText descInput,
            android.widget.EditText nameInput,
            android.widget.TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageButton = addImageButton;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.descInput = descInput;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityCreateCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component and forwards the parent and attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only for layout params and the returned tree stays
        // detached.
        return ViewDataBinding.<ActivityCreateCatalogBinding>inflateInternal(inflater, R.layout.activity_create_catalog, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent path: the tree is built with a null parent and is never attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateCatalogBinding>inflateInternal(inflater, R.layout.activity_create_catalog, null, false, component);
    }

    public static ActivityCreateCatalogBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateCatalogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding type to produce for the view.
        return (ActivityCreateCatalogBinding) bind(component, view, R.layout.activity_create_catalog);
    }
}
