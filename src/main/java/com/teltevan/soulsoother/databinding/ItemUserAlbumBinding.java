/*
 * Declares the four child views of the item_user_album layout as public final fields and provides
 * the static entry points that produce a binding for it. Every inflate overload reaches
 * inflateInternal with R.layout.item_user_album. Every bind overload passes that id to the
 * library's bind. Overloads without a component use DataBindingUtil's default one. A subclass
 * resolves the views and hands them to the protected constructor, which only stores them.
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

public abstract class ItemUserAlbumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView albumDescText;
    @NonNull
    public final android.widget.TextView albumNameText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView coverImage;

    /**
     * Argument order matches field order: description, name, count, then cover image.
     */
    protected ItemUserAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView albumDescText,
            android.widget.TextView albumNameText,
            android.widget.TextView countText,
            android.widget.ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumDescText = albumDescText;
        this.albumNameText = albumNameText;
        this.countText = countText;
        this.coverImage = coverImage;
    }

    @NonNull
    public static ItemUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, LayoutInflater ignores attachToRoot and returns the view without a
        // parent.
        return ViewDataBinding.<ItemUserAlbumBinding>inflateInternal(inflater, R.layout.item_user_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Used by the single-argument inflate, so a binding built this way always starts detached.
        return ViewDataBinding.<ItemUserAlbumBinding>inflateInternal(inflater, R.layout.item_user_album, null, false, component);
    }

    public static ItemUserAlbumBinding bind(@NonNull View view) {
        // Delegates with the default component, so both bind overloads end in the same library
        // call using R.layout.item_user_album.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUserAlbumBinding) bind(component, view, R.layout.item_user_album);
    }
}
