/*
 * Exposes the RecyclerView of activity_personal_homepage as a public final field. Every static
 * inflate and bind overload leads into ViewDataBinding.inflateInternal or bind with that layout
 * id; the non-deprecated ones supply DataBindingUtil's default component. The concrete subclass
 * passes the RecyclerView in through the protected constructor, so callers never construct this
 * type directly.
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

public abstract class PersonalHomepageActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected PersonalHomepageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PersonalHomepageActivityBinding>inflateInternal(inflater, R.layout.activity_personal_homepage, root, attachToRoot, component);
    }

    @NonNull
    public static PersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalHomepageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false means the result has no parent and no
        // parent-derived layout parameters.
        return ViewDataBinding.<PersonalHomepageActivityBinding>inflateInternal(inflater, R.layout.activity_personal_homepage, null, false, component);
    }

    /**
     * Only valid on a view inflated from activity_personal_homepage, since the cast in the
     * two-argument overload assumes that layout.
     */
    public static PersonalHomepageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalHomepageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersonalHomepageActivityBinding) bind(component, view, R.layout.activity_personal_homepage);
    }
}
