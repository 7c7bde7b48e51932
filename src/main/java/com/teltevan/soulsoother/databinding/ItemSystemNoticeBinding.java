/*
 * Exposes the seven identified views of the item_system_notice layout as final fields: a state
 * image, title, content, time, reply texts and an editable input. The static inflate methods
 * create the tree from R.layout.item_system_notice, and bind wraps an existing one. Both route
 * through ViewDataBinding, which creates the concrete subclass and supplies the found views to the
 * protected constructor, where each field is set once.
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
 * Abstract: inflate and bind are the ways to obtain an instance.
 */
public abstract class ItemSystemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivState;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    /**
     * Typed as EditText despite its prefix, so it takes user input and its getText returns an
     * Editable.
     */
    @NonNull
    public final android.widget.EditText tvInput;
    @NonNull
    public final android.widget.TextView tvReply;
    @NonNull
    public final android.widget.TextView tvSystemReply;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Five of the arguments are TextViews in alphabetical order; a swap among them would compile
     * but put text in the wrong view.
     */
    protected ItemSystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivState,
            android.widget.TextView tvContent,
            android.widget.TextView tvCreateTime,
            android.widget.EditText tvInput,
            android.widget.TextView tvReply,
            android.widget.TextView tvSystemReply,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivState = ivState;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvInput = tvInput;
        this.tvReply = tvReply;
        this.tvSystemReply = tvSystemReply;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSystemNoticeBinding>inflateInternal(inflater, R.layout.item_system_notice, null, false, component);
    }

    public static ItemSystemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSystemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSystemNoticeBinding) bind(component, view, R.layout.item_system_notice);
    }
}
