/*
 * Exposes the views of the include_card_06 layout (an ImageView, a LinearLayout and three
 * TextViews) as final fields, and supplies static factories that either inflate that layout or
 * wrap an already inflated tree. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads that take one, and both routes go through the base
 * class with R.layout.include_card_06. The fields are set only once, by the protected constructor
 * that a concrete subclass calls.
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

public abstract class IncludeCard06Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDecoration;
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvBook;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * The argument order must match the order in which the subclass passes its located views; the
     * types alone do not catch swapped TextViews.
     */
    protected IncludeCard06Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivDecoration,
            android.widget.LinearLayout layoutCard,
            android.widget.TextView tvAuthor,
            android.widget.TextView tvBook,
            android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDecoration = ivDecoration;
        this.layoutCard = layoutCard;
        this.tvAuthor = tvAuthor;
        this.tvBook = tvBook;
        this.tvContent = tvContent;
    }

    @NonNull
    public static IncludeCard06Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree becomes a child of root, otherwise root only
        // informs inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard06Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeCard06Binding>inflateInternal(inflater, R.layout.include_card_06, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard06Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard06Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false always yields a detached tree that the caller must add to a
        // parent itself.
        return ViewDataBinding.<IncludeCard06Binding>inflateInternal(inflater, R.layout.include_card_06, null, false, component);
    }

    public static IncludeCard06Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard06Binding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view that is the root of an include_card_06 tree, since the cast
        // assumes that layout's binding type.
        return (IncludeCard06Binding) bind(component, view, R.layout.include_card_06);
    }
}
