/*
 * Provides the activity_nick_name layout's EditText through a public final field and the static
 * factories that create a binding for that layout. Each inflate overload reaches inflateInternal
 * with R.layout.activity_nick_name, and each bind overload passes that id to the library for an
 * existing view. Overloads without a component use DataBindingUtil's default one. A subclass finds
 * the EditText and passes it to the protected constructor, which stores it.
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

public abstract class NickNameActivityBinding extends ViewDataBinding {
    /**
     * Callers read and write the nickname text through this field; it is resolved once at
     * construction.
     */
    @NonNull
    public final android.widget.EditText etNickname;

    protected NickNameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
    }

    @NonNull
    public static NickNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the view gets the root's layout params but
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NickNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NickNameActivityBinding>inflateInternal(inflater, R.layout.activity_nick_name, root, attachToRoot, component);
    }

    @NonNull
    public static NickNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NickNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment return a detached root.
        return ViewDataBinding.<NickNameActivityBinding>inflateInternal(inflater, R.layout.activity_nick_name, null, false, component);
    }

    public static NickNameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NickNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id steers which binding the library builds, and the cast narrows the result
        // to this type.
        return (NickNameActivityBinding) bind(component, view, R.layout.activity_nick_name);
    }
}
