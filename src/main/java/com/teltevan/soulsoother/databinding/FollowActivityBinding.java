/*
 * Gives typed access to the one view with an id in the activity_follow layout, a RecyclerView,
 * plus the static entry points that build or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_follow. Every bind overload ends in
 * ViewDataBinding.bind with the same layout.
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

public abstract class FollowActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Only stores the RecyclerView that the subclass takes from mapBindings slot 1.
     */
    protected FollowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the result is added to
     * root.
     */
    @NonNull
    public static FollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowActivityBinding>inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
    }

    /**
     * No parent is given, so layout_ attributes on the root element are ignored until the caller
     * attaches the view.
     */
    @NonNull
    public static FollowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FollowActivityBinding>inflateInternal(inflater, R.layout.activity_follow, null, false, component);
    }

    /**
     * Expects a view inflated from activity_follow; the cast relies on that.
     */
    public static FollowActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowActivityBinding) bind(component, view, R.layout.activity_follow);
    }
}
