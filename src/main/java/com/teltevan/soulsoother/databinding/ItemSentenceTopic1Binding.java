/*
 * Gives typed access to the image view and two text views of the item_sentence_topic_1 layout.
 * Instances come either from inflating that layout or from wrapping a view already inflated from
 * it. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.item_sentence_topic_1, which builds the concrete object and fills these final fields
 * through the protected constructor. The non-deprecated overloads differ only in passing
 * DataBindingUtil's default component.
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

public abstract class ItemSentenceTopic1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvTopicDesc;
    @NonNull
    public final android.widget.TextView tvTopicName;

    /**
     * Receives views already found in the inflated tree. _localFieldCount goes to ViewDataBinding
     * as the number of observed fields, and the view references never change after this.
     */
    protected ItemSentenceTopic1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivImage,
            android.widget.TextView tvTopicDesc,
            android.widget.TextView tvTopicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicName = tvTopicName;
    }

    /**
     * Inflates against root. With attachToRoot false, root only supplies layout parameters, and
     * the caller must add the returned root view itself.
     */
    @NonNull
    public static ItemSentenceTopic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopic1Binding>inflateInternal(inflater, R.layout.item_sentence_topic_1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSentenceTopic1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view gets no parent-derived
        // layout parameters until it is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopic1Binding>inflateInternal(inflater, R.layout.item_sentence_topic_1, null, false, component);
    }

    /**
     * Wraps an existing view instead of inflating, for example an item view inflated earlier from
     * item_sentence_topic_1.
     */
    public static ItemSentenceTopic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceTopic1Binding bind(@NonNull View view, @Nullable Object component) {
        // The helper returns a plain ViewDataBinding, so this cast is what exposes the layout's
        // typed fields to the caller.
        return (ItemSentenceTopic1Binding) bind(component, view, R.layout.item_sentence_topic_1);
    }
}
