/*
 * Declares typed view fields for the character_work_content layout, a write button and a list, and
 * the static ways to get an instance: inflating the layout or binding an already inflated view.
 * The non-deprecated overloads pass the default component to the deprecated ones. Those hand the
 * layout id to the ViewDataBinding helpers, and a subclass supplies the views through the
 * protected constructor.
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

public abstract class CharacterWorkContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnWrite;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected CharacterWorkContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnWrite,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // CharacterWorkContentBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWrite = btnWrite;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CharacterWorkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CharacterWorkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<CharacterWorkContentBinding>inflateInternal(inflater, R.layout.character_work_content, root, attachToRoot, component);
    }

    @NonNull
    public static CharacterWorkContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CharacterWorkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the new view's layout params are not resolved from any
        // parent.
        return ViewDataBinding.<CharacterWorkContentBinding>inflateInternal(inflater, R.layout.character_work_content, null, false, component);
    }

    public static CharacterWorkContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CharacterWorkContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id rather than a tag check, then casts it to
        // this type.
        return (CharacterWorkContentBinding) bind(component, view, R.layout.character_work_content);
    }
}
