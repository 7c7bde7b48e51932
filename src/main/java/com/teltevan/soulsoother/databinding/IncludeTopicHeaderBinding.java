/*
 * Declares typed fields for include_topic_header: a cover ImageView, a MagicIndicator from an
 * external library, and two TextViews, all assigned by a subclass through the protected
 * constructor. The inflate overloads build a fresh tree, and the bind overloads wrap an existing
 * one. Both pass R.layout.include_topic_header to the library so it can choose the class to build.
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

public abstract class IncludeTopicHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView topicDesc;
    @NonNull
    public final android.widget.TextView topicTitle;

    /**
     * Parameters are positional and must follow the slot order the subclass reads. topicDesc and
     * topicTitle are both TextViews, so the compiler would not catch a swap.
     */
    protected IncludeTopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coverImage,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            android.widget.TextView topicDesc,
            android.widget.TextView topicTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.magicIndicator = magicIndicator;
        this.topicDesc = topicDesc;
        this.topicTitle = topicTitle;
    }

    @NonNull
    public static IncludeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and then follows the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeTopicHeaderBinding>inflateInternal(inflater, R.layout.include_topic_header, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to calling inflate with a null root, attachToRoot false and the same
        // component.
        return ViewDataBinding.<IncludeTopicHeaderBinding>inflateInternal(inflater, R.layout.include_topic_header, null, false, component);
    }

    public static IncludeTopicHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTopicHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the class to build from the layout id and casts the result to this type.
        return (IncludeTopicHeaderBinding) bind(component, view, R.layout.include_topic_header);
    }
}
