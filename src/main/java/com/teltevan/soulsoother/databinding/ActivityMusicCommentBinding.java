/*
 * Exposes the views of the activity_music_comment layout as typed public fields, and provides the
 * static methods that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_music_comment. The overloads that take no component argument fill in
 * DataBindingUtil's default component. The constructor only stores the references a subclass hands
 * it, so each field points at the same view for the binding's whole lifetime. Three of the fields
 * are nested bindings for included layouts rather than plain views.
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

/**
 * Abstract with a protected constructor, so instances only come from a subclass that resolves the
 * views and passes them in.
 */
public abstract class ActivityMusicCommentBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding emptyCommentLayout;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeLoadingBinding loadingLayout;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetworkLayout;
    @NonNull
    public final android.widget.LinearLayout layoutAction;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.RelativeLayout layoutRelative;
    @NonNull
    public final android.widget.LinearLayout layoutToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textView;

    protected ActivityMusicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding emptyCommentLayout,
            com.teltevan.soulsoother.databinding.IncludeLoadingBinding loadingLayout,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetworkLayout,
            android.widget.LinearLayout layoutAction,
            android.widget.LinearLayout layoutBottom,
            android.widget.RelativeLayout layoutRelative,
            android.widget.LinearLayout layoutToolbar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCommentLayout = emptyCommentLayout;
        this.loadingLayout = loadingLayout;
        this.emptyNetworkLayout = emptyNetworkLayout;
        this.layoutAction = layoutAction;
        this.layoutBottom = layoutBottom;
        this.layoutRelative = layoutRelative;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static ActivityMusicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this fixed layout id through the data binding machinery and
        // returns its binding typed as this class.
        return ViewDataBinding.<ActivityMusicCommentBinding>inflateInternal(inflater, R.layout.activity_music_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMusicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all: this path ends in inflateInternal with a null parent and
        // attachToRoot false, so the caller must add the root view somewhere itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMusicCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMusicCommentBinding>inflateInternal(inflater, R.layout.activity_music_comment, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_music_comment. The cast in the two-argument
     * overload assumes the binding produced for this layout id is of this type, and would throw
     * ClassCastException otherwise.
     */
    public static ActivityMusicCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMusicCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMusicCommentBinding) bind(component, view, R.layout.activity_music_comment);
    }
}
