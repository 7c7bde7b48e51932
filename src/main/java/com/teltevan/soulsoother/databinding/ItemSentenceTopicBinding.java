/*
 * Provides typed access to the three text views of the item_sentence_topic layout, among them
 * tvSentenceCount. The static inflate and bind overloads all reach a ViewDataBinding helper called
 * with R.layout.item_sentence_topic, which creates the concrete binding and fills these final
 * fields through the protected constructor. The deprecated overloads take an explicit component;
 * the others substitute DataBindingUtil's default.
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

public abstract class ItemSentenceTopicBinding extends ViewDataBinding {
    /**
     * Holds the sentence-count text view as found in the layout. The caller sets its text, since
     * this binding writes nothing to it.
     */
    @NonNull
    public final android.widget.TextView tvSentenceCount;
    @NonNull
    public final android.widget.TextView tvTopicDesc;
    @NonNull
    public final android.widget.TextView tvTopicName;

    /**
     * Receives the already located views in the same order the subclass casts them. The local
     * field count passed up is the number of observed fields.
     */
    protected ItemSentenceTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvSentenceCount,
            android.widget.TextView tvTopicDesc,
            android.widget.TextView tvTopicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSentenceCount = tvSentenceCount;
        this.tvTopicDesc = tvTopicDesc;
        this.tvTopicName = tvTopicName;
    }

    /**
     * With attachToRoot false, the parent only provides layout parameters, and the caller attaches
     * the returned root view itself.
     */
    @NonNull
    public static ItemSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopicBinding>inflateInternal(inflater, R.layout.item_sentence_topic, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attaching, leaving placement of the root view to the caller.
     */
    @NonNull
    public static ItemSentenceTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopicBinding>inflateInternal(inflater, R.layout.item_sentence_topic, null, false, component);
    }

    /**
     * Wraps a view previously inflated from item_sentence_topic instead of inflating again.
     */
    public static ItemSentenceTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSentenceTopicBinding) bind(component, view, R.layout.item_sentence_topic);
    }
}
