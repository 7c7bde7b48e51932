/*
 * Holds typed references to the create-topic layout's views: three LinearLayouts, a cover
 * ImageView and two EditTexts. Its static factories either inflate R.layout.activity_create_topic
 * or bind a view that already exists. Each shortcut overload adds DataBindingUtil's default
 * component and calls its deprecated twin, which does the library call. Fields are final, so the
 * references fixed at construction hold for the binding's lifetime.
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

public abstract class ActivityCreateTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionBackLayout;
    @NonNull
    public final android.widget.LinearLayout actionDoneLayout;
    @NonNull
    public final android.widget.LinearLayout addCoverLayout;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.EditText topicDescEdit;
    @NonNull
    public final android.widget.EditText topicNameEdit;

    /**
     * The implementation in this package fills these in slot order 1 to 6 and passes 0 as
     * _localFieldCount.
     */
    protected ActivityCreateTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout actionBackLayout,
            android.widget.LinearLayout actionDoneLayout,
            android.widget.LinearLayout addCoverLayout,
            android.widget.ImageView coverImage,
            android.widget.EditText topicDescEdit,
            android.widget.EditText topicNameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBackLayout = actionBackLayout;
        this.actionDoneLayout = actionDoneLayout;
        this.addCoverLayout = addCoverLayout;
        this.coverImage = coverImage;
        this.topicDescEdit = topicDescEdit;
        this.topicNameEdit = topicNameEdit;
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the parent and attach flag are passed through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_create_topic and, if attachToRoot is true with a non-null root, adds
        // it to root.
        return ViewDataBinding.<ActivityCreateTopicBinding>inflateInternal(inflater, R.layout.activity_create_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree, because the parent is null and attachToRoot is false.
        return ViewDataBinding.<ActivityCreateTopicBinding>inflateInternal(inflater, R.layout.activity_create_topic, null, false, component);
    }

    public static ActivityCreateTopicBinding bind(@NonNull View view) {
        // Uses the default component to wrap an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library creates, and the result is cast to this
        // type.
        return (ActivityCreateTopicBinding) bind(component, view, R.layout.activity_create_topic);
    }
}
