/*
 * Declares the single RecyclerView reference for the activity_scan_music_list layout and the
 * static methods that produce the binding. The inflate overloads create a new tree from
 * R.layout.activity_scan_music_list through inflateInternal, while bind wraps an existing tree.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityScanMusicListBinding extends ViewDataBinding {
    /**
     * The only view exposed; it is assigned once by the constructor and never changes afterward.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ActivityScanMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The local field count passed here tells the base class how many observable fields to
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityScanMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScanMusicListBinding>inflateInternal(inflater, R.layout.activity_scan_music_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScanMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScanMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityScanMusicListBinding>inflateInternal(inflater, R.layout.activity_scan_music_list, null, false, component);
    }

    /**
     * Works only on a view inflated from activity_scan_music_list, since the lookup is done by
     * that layout id.
     */
    public static ActivityScanMusicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanMusicListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast matches the binding type the library keeps for this layout id.
        return (ActivityScanMusicListBinding) bind(component, view, R.layout.activity_scan_music_list);
    }
}
