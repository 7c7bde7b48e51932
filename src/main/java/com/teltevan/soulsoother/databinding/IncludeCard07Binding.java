/*
 * Gives typed access to the three views of the include_card_07 layout, an ImageView and two
 * TextViews, and provides static inflate and bind factories for it. inflate creates a new tree
 * from R.layout.include_card_07, optionally attached to a parent, while bind reuses a tree already
 * on screen. The short overloads add DataBindingUtil's default component and delegate to the
 * longer ones.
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

public abstract class IncludeCard07Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * Only the concrete subclass calls this, passing views it found in the tree; the fields are
     * final and set exactly once.
     */
    protected IncludeCard07Binding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivCover,
            android.widget.TextView tvAuthor,
            android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
    }

    @NonNull
    public static IncludeCard07Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root may be null, in which case attachToRoot has no parent
        // to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard07Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Fixes the layout id so the base class always returns an include_card_07 binding.
        return ViewDataBinding.<IncludeCard07Binding>inflateInternal(inflater, R.layout.include_card_07, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeCard07Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeCard07Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, so the caller decides where the tree goes.
        return ViewDataBinding.<IncludeCard07Binding>inflateInternal(inflater, R.layout.include_card_07, null, false, component);
    }

    public static IncludeCard07Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeCard07Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view roots an include_card_07 tree.
        return (IncludeCard07Binding) bind(component, view, R.layout.include_card_07);
    }
}
