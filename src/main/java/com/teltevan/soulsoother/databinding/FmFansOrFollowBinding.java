/*
 * Declares typed handles to the views of the fm_fans_or_follow layout and the static ways to get
 * an instance of them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fm_fans_or_follow, and every bind overload ends in ViewDataBinding.bind with the same
 * layout. The data binding library therefore picks the concrete object that comes back from that
 * layout id. The constructor only stores view references the subclass has already resolved. The
 * two include fields are nested bindings, not plain views.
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

public abstract class FmFansOrFollowBinding extends ViewDataBinding {
    /**
     * A nested binding for the include_empty_data layout; the views inside that include are
     * reached through it, not through this class.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding emptyFans;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetwork;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teltevan.soulsoother.view.RunningView runningView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * the subclass passes 2, one slot per included binding.
     */
    protected FmFansOrFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding emptyFans,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetwork,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.teltevan.soulsoother.view.RunningView runningView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFans = emptyFans;
        this.emptyNetwork = emptyNetwork;
        this.recyclerView = recyclerView;
        this.runningView = runningView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Uses the app-wide default component. With attachToRoot false, root only supplies layout
     * params and the returned view is not added to it.
     */
    @NonNull
    public static FmFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated route for a caller that passes its own component instead of the default one.
     */
    @NonNull
    @Deprecated
    public static FmFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FmFansOrFollowBinding>inflateInternal(inflater, R.layout.fm_fans_or_follow, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element are not applied
     * until the caller adds the view to a parent.
     */
    @NonNull
    public static FmFansOrFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FmFansOrFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FmFansOrFollowBinding>inflateInternal(inflater, R.layout.fm_fans_or_follow, null, false, component);
    }

    /**
     * Wraps a view already inflated from fm_fans_or_follow; the cast relies on the library
     * returning a binding for that layout.
     */
    public static FmFansOrFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmFansOrFollowBinding bind(@NonNull View view, @Nullable Object component) {
        return (FmFansOrFollowBinding) bind(component, view, R.layout.fm_fans_or_follow);
    }
}
