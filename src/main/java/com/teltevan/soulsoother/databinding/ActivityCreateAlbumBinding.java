/*
 * Declares the typed views of R.layout.activity_create_album (two EditTexts, an ImageView and
 * three LinearLayouts) plus the static factories that produce a binding for that layout. All
 * inflate overloads lead to inflateInternal and both bind overloads to ViewDataBinding.bind, with
 * the same layout id. The concrete class chosen by the library fills these final fields through
 * the protected constructor. Callers keep the binding and reach the views through its fields with
 * no lookups.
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

public abstract class ActivityCreateAlbumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etAlbumDesc;
    @NonNull
    public final android.widget.EditText etAlbumName;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final android.widget.LinearLayout layoutActionDone;
    @NonNull
    public final android.widget.LinearLayout layoutAddCover;

    /**
     * Subclasses pass the views in declaration order. The LinearLayout parameters share a type, as
     * do the two EditTexts, so swapping two of them compiles but wires the wrong view.
     */
    protected ActivityCreateAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etAlbumDesc,
            android.widget.EditText etAlbumName,
            android.widget.ImageView ivCover,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutActionDone,
            android.widget.LinearLayout layoutAddCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAlbumDesc = etAlbumDesc;
        this.etAlbumName = etAlbumName;
        this.ivCover = ivCover;
        this.layoutActionBack = layoutActionBack;
        this.layoutActionDone = layoutActionDone;
        this.layoutAddCover = layoutAddCover;
    }

    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only contributes layout parameters and the caller adds
        // the view itself.
        return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached.
        return ViewDataBinding.<ActivityCreateAlbumBinding>inflateInternal(inflater, R.layout.activity_create_album, null, false, component);
    }

    public static ActivityCreateAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class before this cast.
        return (ActivityCreateAlbumBinding) bind(component, view, R.layout.activity_create_album);
    }
}
