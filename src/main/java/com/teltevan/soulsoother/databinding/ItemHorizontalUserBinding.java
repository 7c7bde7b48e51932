/*
 * Holds references to the ivHead image and the rightViewLine view of the item_horizontal_user
 * layout, plus static factories for getting them. Every factory ends in one of two ViewDataBinding
 * calls. inflateInternal builds a fresh view tree, and bind wraps a tree that is already inflated.
 * The non-deprecated overloads only add DataBindingUtil's default component, and a subclass
 * supplies both views through the protected constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ItemHorizontalUserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.view.View rightViewLine;
    protected ItemHorizontalUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.view.View rightViewLine
    ) {
        // _localFieldCount goes straight to ViewDataBinding; the final fields let callers read the
        // same views for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.rightViewLine = rightViewLine;
    }
    @NonNull
    public static ItemHorizontalUserBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout_* attributes are not turned
        // into LayoutParams until the caller adds the view to a parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHorizontalUserBinding inflateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new tree is added to root, yet the binding is still what
        // comes back.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated    @NonNull
    public static ItemHorizontalUserBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only if inflating item_horizontal_user yields this type's binding;
        // otherwise it throws ClassCastException.
        return (ItemHorizontalUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_user, null, false, bindingComponent);
    }

    @Deprecated    @NonNull
    public static ItemHorizontalUserBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHorizontalUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_horizontal_user, root, attachToRoot, bindingComponent);
    }
    public static ItemHorizontalUserBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHorizontalUserBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // For a view already inflated from item_horizontal_user; bind looks up the binding
        // registered for that layout id.
        return (ItemHorizontalUserBinding)bind(bindingComponent, root, R.layout.item_horizontal_user);
    }
}
