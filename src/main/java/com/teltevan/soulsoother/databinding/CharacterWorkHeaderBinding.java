/*
 * Gives typed access to the character_work_header layout's cover image and sketch text, with
 * static factories for it. The inflate overloads build the view tree from
 * R.layout.character_work_header, and bind wraps an existing tree. The non-deprecated forms supply
 * the default component and forward to the deprecated ones. The views reach the fields only
 * through the protected constructor, which a subclass calls once its lookups are done.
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

public abstract class CharacterWorkHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvSketch;

    protected CharacterWorkHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvSketch) {
        // The count of observable local fields goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvSketch = tvSketch;
    }

    @NonNull
    public static CharacterWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CharacterWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what selects the concrete binding; attachToRoot decides whether the new
        // tree is added to root.
        return ViewDataBinding.<CharacterWorkHeaderBinding>inflateInternal(inflater, R.layout.character_work_header, root, attachToRoot, component);
    }

    @NonNull
    public static CharacterWorkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CharacterWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CharacterWorkHeaderBinding>inflateInternal(inflater, R.layout.character_work_header, null, false, component);
    }

    public static CharacterWorkHeaderBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharacterWorkHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (CharacterWorkHeaderBinding) bind(component, view, R.layout.character_work_header);
    }
}
