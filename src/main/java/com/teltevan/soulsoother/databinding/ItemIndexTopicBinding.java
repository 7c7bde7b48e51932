/*
 * Gives typed access to the three views of the index-topic item layout: a cover image and the name
 * and description texts. It also supplies static inflate and bind factories over
 * R.layout.item_index_topic. The factories without a component fetch DataBindingUtil's default and
 * delegate to their component-taking overloads, which call into ViewDataBinding.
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

public abstract class ItemIndexTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Only stores what a subclass passes in. The order coverImage, descText, nameText must match
     * the order in which that subclass casts its slots, or a TextView could land in the wrong
     * field without any error.
     */
    protected ItemIndexTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coverImage,
            android.widget.TextView descText,
            android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.descText = descText;
        this.nameText = nameText;
    }

    @NonNull
    public static ItemIndexTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndexTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIndexTopicBinding>inflateInternal(inflater, R.layout.item_index_topic, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add the binding's root to a container itself.
     */
    @NonNull
    public static ItemIndexTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndexTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIndexTopicBinding>inflateInternal(inflater, R.layout.item_index_topic, null, false, component);
    }

    public static ItemIndexTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the binding for a view that was inflated from item_index_topic, using the given
     * component.
     */
    @Deprecated
    public static ItemIndexTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIndexTopicBinding) bind(component, view, R.layout.item_index_topic);
    }
}
