/*
 * Exposes the image view and text view of the item_sentence_topic_2 layout as typed final fields.
 * Instances are produced by inflating that layout or by binding a view already inflated from it.
 * All overloads end in a ViewDataBinding helper that receives R.layout.item_sentence_topic_2 and
 * fills the fields through the protected constructor; the undeprecated variants only add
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

public abstract class ItemSentenceTopic2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Stores views that were located before this call. The count passed on is the number of
     * observed fields, and the two references stay fixed for the binding's life.
     */
    protected ItemSentenceTopic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView,
            android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the returned root view is
     * not added to it.
     */
    @NonNull
    public static ItemSentenceTopic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopic2Binding>inflateInternal(inflater, R.layout.item_sentence_topic_2, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and no attaching, so the caller places the root view and its layout
     * parameters come later.
     */
    @NonNull
    public static ItemSentenceTopic2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceTopic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceTopic2Binding>inflateInternal(inflater, R.layout.item_sentence_topic_2, null, false, component);
    }

    /**
     * Binds an already inflated item_sentence_topic_2 view rather than creating a new one.
     */
    public static ItemSentenceTopic2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceTopic2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSentenceTopic2Binding) bind(component, view, R.layout.item_sentence_topic_2);
    }
}
