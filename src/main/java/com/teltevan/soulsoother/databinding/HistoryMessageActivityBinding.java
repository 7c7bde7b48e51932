/*
 * Exposes four views of the activity_message layout: the TextView btnSend, the EditText etComment,
 * the LinearLayout layoutComment and a RecyclerView. The class name and the layout name differ.
 * Every inflate and bind overload therefore passes R.layout.activity_message explicitly to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class HistoryMessageActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnSend;
    @NonNull
    public final android.widget.EditText etComment;
    @NonNull
    public final android.widget.LinearLayout layoutComment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Keeps the references in the order the subclass casts them from mapBindings slots 1 to 4.
     */
    protected HistoryMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnSend,
            android.widget.EditText etComment,
            android.widget.LinearLayout layoutComment,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etComment = etComment;
        this.layoutComment = layoutComment;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default component; with attachToRoot false, root only shapes the layout params.
     */
    @NonNull
    public static HistoryMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HistoryMessageActivityBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller supplies layout params when attaching the view.
     */
    @NonNull
    public static HistoryMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HistoryMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HistoryMessageActivityBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
    }

    /**
     * Only valid for a view inflated from activity_message; the cast depends on that.
     */
    public static HistoryMessageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (HistoryMessageActivityBinding) bind(component, view, R.layout.activity_message);
    }
}
