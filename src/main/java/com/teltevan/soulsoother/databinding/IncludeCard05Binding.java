/*
 * Holds typed references to the views of the include_card_05 layout (two LinearLayouts, three
 * TextViews and a plain View) and offers static ways to obtain an instance. The inflate overloads
 * build a new view tree from R.layout.include_card_05, while bind wraps a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil's default component to
 * the matching overload that takes one. A concrete subclass fills the final fields once, through
 * the protected constructor, so callers may read them but never reassign them.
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

public abstract class IncludeCard05Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    @NonNull
    public final android.widget.LinearLayout layoutSource;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvBook;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.view.View viewDecoration;

    /**
     * The subclass hands in views it has already located in the tree; _localFieldCount tells the
     * base class how many observed fields to track, and the subclass passes 0.
     */
    protected IncludeCard05Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutCard,
            android.widget.LinearLayout layoutSource,
            android.widget.TextView tvAuthor,
            android.widget.TextView tvBook,
            android.widget.TextView tvContent,
            android.view.View viewDecoration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutCard;
        this.layoutSource = layoutSource;
        this.tvAuthor = tvAuthor;
        this.tvBook = tvBook;
        this.tvContent = tvContent;
        this.viewDecoration = viewDecoration;
    }

    @NonNull
    public static IncludeCard05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the new tree is added to root or only
        // returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard05Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout id, so the result is always an
        // include_card_05 binding.
        return ViewDataBinding.<IncludeCard05Binding>inflateInternal(inflater, R.layout.include_card_05, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard05Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard05Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned tree is never attached to a parent.
        return ViewDataBinding.<IncludeCard05Binding>inflateInternal(inflater, R.layout.include_card_05, null, false, component);
    }

    public static IncludeCard05Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard05Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated include_card_05 layout.
        return (IncludeCard05Binding) bind(component, view, R.layout.include_card_05);
    }
}
