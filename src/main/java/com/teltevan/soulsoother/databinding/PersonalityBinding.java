/*
 * Exposes the EditText of activity_personality as descInput. Every static inflate and bind
 * overload passes that layout id to ViewDataBinding, the non-deprecated ones with
 * DataBindingUtil's default component. The concrete subclass supplies the EditText through the
 * protected constructor, after super records the root and the count of observed local fields.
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

public abstract class PersonalityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText descInput;

    protected PersonalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText descInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descInput = descInput;
    }

    @NonNull
    public static PersonalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PersonalityBinding>inflateInternal(inflater, R.layout.activity_personality, root, attachToRoot, component);
    }

    @NonNull
    public static PersonalityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root view comes back detached.
        return ViewDataBinding.<PersonalityBinding>inflateInternal(inflater, R.layout.activity_personality, null, false, component);
    }

    /**
     * The view must come from activity_personality, since the two-argument overload casts the
     * result to this type.
     */
    public static PersonalityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalityBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersonalityBinding) bind(component, view, R.layout.activity_personality);
    }
}
