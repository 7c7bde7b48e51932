/*
 * Holds the four child views of the item_user_sentence_topic layout as public final fields and
 * offers static inflate and bind factories for it. Inflation always names
 * R.layout.item_user_sentence_topic when calling inflateInternal. Binding an existing view passes
 * the same id to the library, which creates the matching subclass. The subclass supplies
 * already-cast views to the protected constructor, which stores them. Overloads that take no
 * component fall back to DataBindingUtil's default component.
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

public abstract class ItemUserSentenceTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvTopicDesc;
    @NonNull
    public final android.widget.TextView tvTopicName;

    /**
     * Argument order here is ivCover, tvCount, tvTopicDesc, tvTopicName, which differs from the
     * description-first order of similar item bindings, so callers must follow this signature
     * exactly.
     */
    protected ItemUserSentenceTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvCount,
            android.widget.TextView tvTopicDesc,
            android.widget.TextView tvTopicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCount = tvCount;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicName = tvTopicName;
    }

    @NonNull
    public static ItemUserSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A non-null root gives layout params, and
        // attachToRoot decides whether the view is also added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal's result this class, which relies on
        // the layout id belonging to it.
        return ViewDataBinding.<ItemUserSentenceTopicBinding>inflateInternal(inflater, R.layout.item_user_sentence_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserSentenceTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<ItemUserSentenceTopicBinding>inflateInternal(inflater, R.layout.item_user_sentence_topic, null, false, component);
    }

    public static ItemUserSentenceTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserSentenceTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists. The library uses the layout id to build the binding,
        // which is then cast to this type.
        return (ItemUserSentenceTopicBinding) bind(component, view, R.layout.item_user_sentence_topic);
    }
}
