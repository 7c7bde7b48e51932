/*
 * Declares the typed view fields for R.layout.activity_collect_sentence and the static factories
 * that build them; ActivityCollectSentenceBindingImpl does the concrete wiring. The inflate
 * overloads all lead to inflateInternal with that layout id, and the bind overloads lead to
 * ViewDataBinding.bind. Either way the library picks the implementation, which fills these final
 * fields once in the constructor. The two include fields are nested bindings whose changes the
 * implementation observes.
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

public abstract class ActivityCollectSentenceBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding includeEmptyData;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.teltevan.soulsoother.view.RunningView runningView;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount is the number of observable local fields the subclass tracks; the Impl
     * passes 2, one per include binding.
     */
    protected ActivityCollectSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding includeEmptyData,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork,
            android.widget.LinearLayout layoutActionBack,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.teltevan.soulsoother.view.RunningView runningView,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeEmptyData = includeEmptyData;
        this.includeEmptyNetwork = includeEmptyNetwork;
        this.layoutActionBack = layoutActionBack;
        this.recyclerView = recyclerView;
        this.runningView = runningView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityCollectSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component, so the deprecated
        // variants are reached only when a caller passes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCollectSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root ViewGroup only supplies layout parameters and the
        // inflated view is not added to it.
        return ViewDataBinding.<ActivityCollectSentenceBinding>inflateInternal(inflater, R.layout.activity_collect_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCollectSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCollectSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout params from a container and stays
        // detached.
        return ViewDataBinding.<ActivityCollectSentenceBinding>inflateInternal(inflater, R.layout.activity_collect_sentence, null, false, component);
    }

    public static ActivityCollectSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCollectSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view before this
        // cast.
        return (ActivityCollectSentenceBinding) bind(component, view, R.layout.activity_collect_sentence);
    }
}
