/*
 * Offers typed access to the header image view ivHeaderAll and the text view tvHeaderName of the
 * item_sentence_topic_header layout. All inflate and bind overloads delegate to a ViewDataBinding
 * helper with R.layout.item_sentence_topic_header, which creates the concrete binding and fills
 * these final fields through the protected constructor. The overloads without a component
 * parameter pass DataBindingUtil's default one.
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

public abstract class ItemSentenceTopicHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeaderAll;
    @NonNull
    public final android.widget.TextView tvHeaderName;

    /**
     * Takes views already found in the inflated tree, in the order the subclass casts them.
     * _localFieldCount tells ViewDataBinding how many fields are observed.
     */
    protected ItemSentenceTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivHeaderAll,
            android.widget.TextView tvHeaderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeaderAll = ivHeaderAll;
        this.tvHeaderName = tvHeaderName;
    }

    /**
     * If attachToRoot is false, root only supplies layout parameters, and the returned root view
     * is not yet its child.
     */
    @NonNull
    public static ItemSentenceTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopicHeaderBinding>inflateInternal(inflater, R.layout.item_sentence_topic_header, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attaching, so the caller must place the returned root
     * view.
     */
    @NonNull
    public static ItemSentenceTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopicHeaderBinding>inflateInternal(inflater, R.layout.item_sentence_topic_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_sentence_topic_header instead of inflating a new
     * one.
     */
    public static ItemSentenceTopicHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceTopicHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The helper returns the base type, so this cast gives callers the two header fields.
        return (ItemSentenceTopicHeaderBinding) bind(component, view, R.layout.item_sentence_topic_header);
    }
}
