/*
 * Gives typed access to the three identified views of the item_subscribe_author layout: the author
 * head image, the description and the name. inflate builds the tree from
 * R.layout.item_subscribe_author and bind wraps one built earlier. Both go through
 * ViewDataBinding, which creates the concrete subclass that passes the views into the protected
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
 * Abstract: callers obtain instances only from inflate or bind, never by constructing one.
 */
public abstract class ItemSubscribeAuthorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthorHead;
    @NonNull
    public final android.widget.TextView tvAuthorDesc;
    @NonNull
    public final android.widget.TextView tvAuthorName;

    /**
     * Arguments come in field order; tvAuthorDesc and tvAuthorName share a type, so swapping them
     * would compile but show the name where the description belongs.
     */
    protected ItemSubscribeAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivAuthorHead,
            android.widget.TextView tvAuthorDesc,
            android.widget.TextView tvAuthorName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorHead = ivAuthorHead;
        this.tvAuthorDesc = tvAuthorDesc;
        this.tvAuthorName = tvAuthorName;
    }

    @NonNull
    public static ItemSubscribeAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscribeAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSubscribeAuthorBinding>inflateInternal(inflater, R.layout.item_subscribe_author, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubscribeAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubscribeAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSubscribeAuthorBinding>inflateInternal(inflater, R.layout.item_subscribe_author, null, false, component);
    }

    public static ItemSubscribeAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubscribeAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubscribeAuthorBinding) bind(component, view, R.layout.item_subscribe_author);
    }
}
