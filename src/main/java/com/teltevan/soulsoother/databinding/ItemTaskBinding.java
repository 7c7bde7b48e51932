/*
 * Gives typed access to the five identified views of the item_task layout: a content container, a
 * TaskView, and score, description and name texts. inflate creates the view tree from
 * R.layout.item_task, and bind wraps a tree inflated earlier. Both delegate to ViewDataBinding,
 * which builds the concrete subclass that fills these final fields through the protected
 * constructor.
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
 * Abstract: obtain instances through inflate or bind.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    /**
     * A project view type; the subclass cast fails with ClassCastException if the element with id
     * taskView is another class.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.common.TaskView taskView;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTaskDesc;
    @NonNull
    public final android.widget.TextView tvTaskName;

    /**
     * The three TextView arguments share a type, so their order must match the fields or the score
     * and the texts would land in the wrong views.
     */
    protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutContent,
            com.teltevan.soulsoother.view.common.TaskView taskView,
            android.widget.TextView tvScore,
            android.widget.TextView tvTaskDesc,
            android.widget.TextView tvTaskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.taskView = taskView;
        this.tvScore = tvScore;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskName = tvTaskName;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
    }

    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTaskBinding) bind(component, view, R.layout.item_task);
    }
}
