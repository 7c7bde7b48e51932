/*
 * Gives typed access to four views of item_horizontal_book: a content LinearLayout, a cover image,
 * a name text and a plain View named rightLine. The inflate methods create them from
 * R.layout.item_horizontal_book, and bind wraps a view tree already inflated. Both paths go
 * through ViewDataBinding, which builds the concrete subclass, and that subclass hands the found
 * views to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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

public abstract class ItemHorizontalBookBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View rightLine;

    /**
     * The constructor stores the views in the order contentLayout, coverImage, nameText,
     * rightLine, and the subclass must pass them in that order. _localFieldCount is the number of
     * observable fields the base class will track.
     */
    protected ItemHorizontalBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout contentLayout,
            android.widget.ImageView coverImage,
            android.widget.TextView nameText,
            android.view.View rightLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.rightLine = rightLine;
    }

    @NonNull
    public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used for layout parameters, and the view is added to it only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload reaches inflateInternal with the same layout id, so every overload builds
        // the same layout.
        return ViewDataBinding.<ItemHorizontalBookBinding>inflateInternal(inflater, R.layout.item_horizontal_book, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHorizontalBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given: the view stays detached and has no parent layout parameters.
        return ViewDataBinding.<ItemHorizontalBookBinding>inflateInternal(inflater, R.layout.item_horizontal_book, null, false, component);
    }

    public static ItemHorizontalBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHorizontalBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the base bind resolves item_horizontal_book to an
        // ItemHorizontalBookBinding subclass for this view.
        return (ItemHorizontalBookBinding) bind(component, view, R.layout.item_horizontal_book);
    }
}
