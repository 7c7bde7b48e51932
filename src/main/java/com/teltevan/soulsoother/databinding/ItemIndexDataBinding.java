/*
 * Declares six view references for the item_index_data layout: a RectImageView2 cover, a
 * LinearLayout content holder, a date text and three plain divider-like views. The fields are
 * final and set once in the protected constructor. The static factories follow one pattern: the
 * two inflateView overloads go to ViewDataBinding.inflateInternal, bindView goes to bind, and the
 * default-component overloads feed the deprecated explicit-component ones.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ItemIndexDataBinding extends ViewDataBinding {
    /**
     * Typed as RectImageView2, so the layout element has to be exactly that class or a subclass of
     * it.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.RectImageView2 ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.TextView tvDateTime;
    /**
     * viewLine, viewLine1 and viewLine2 are typed only as View, so any view class in the layout
     * satisfies the cast.
     */
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewLine1;
    @NonNull
    public final android.view.View viewLine2;
    /**
     * The subclass decides which mapped child goes to each parameter.
     */
    protected ItemIndexDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teltevan.soulsoother.view.RectImageView2 ivCover
        , android.widget.LinearLayout layoutContent
        , android.widget.TextView tvDateTime
        , android.view.View viewLine
        , android.view.View viewLine1
        , android.view.View viewLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.layoutContent = layoutContent;
        this.tvDateTime = tvDateTime;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }
    @NonNull
    public static ItemIndexDataBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout_* attributes on the root are not applied until the
        // view is attached.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexDataBinding inflateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot unchanged, plus the default component.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated    @NonNull
    public static ItemIndexDataBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast fails if item_index_data does not map to this binding type.
        return (ItemIndexDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_data, null, false, bindingComponent);
    }

    @Deprecated    @NonNull
    public static ItemIndexDataBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attached, the tree is added to root, but the binding is still returned.
        return (ItemIndexDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_data, root, attachToRoot, bindingComponent);
    }
    public static ItemIndexDataBinding bindView(@NonNull View root) {
        // For an existing tree; no inflation takes place.
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexDataBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // bind maps root against the item_index_data layout id to find or create its binding.
        return (ItemIndexDataBinding)bind(bindingComponent, root, R.layout.item_index_data);
    }
}
