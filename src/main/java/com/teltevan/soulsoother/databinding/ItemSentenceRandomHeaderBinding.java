/*
 * Abstract binding for the item_sentence_random_header layout that exposes two ImageViews and two
 * TextViews as final fields. The static inflate overloads create the binding by inflating the
 * layout, and the bind overloads attach it to a view that is already inflated. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the ones that
 * take one. Those pass R.layout.item_sentence_random_header to ViewDataBinding, and the cast
 * result is returned as this type. A subclass fills the four fields through the protected
 * constructor.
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

public abstract class ItemSentenceRandomHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTop1Cover;
    @NonNull
    public final android.widget.ImageView ivTop7Cover;
    @NonNull
    public final android.widget.TextView tvTop1Name;
    @NonNull
    public final android.widget.TextView tvTop7Name;

    /**
     * The view parameters arrive in field order, both images before both texts. The subclass fills
     * them from slots 1 to 4 in that same order.
     */
    protected ItemSentenceRandomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTop1Cover,
            android.widget.ImageView ivTop7Cover,
            android.widget.TextView tvTop1Name,
            android.widget.TextView tvTop7Name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop1Cover = ivTop1Cover;
        this.ivTop7Cover = ivTop7Cover;
        this.tvTop1Name = tvTop1Name;
        this.tvTop7Name = tvTop7Name;
    }

    @NonNull
    public static ItemSentenceRandomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceRandomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the view takes root's layout params but is
        // not added to it.
        return ViewDataBinding.<ItemSentenceRandomHeaderBinding>inflateInternal(inflater, R.layout.item_sentence_random_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSentenceRandomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceRandomHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned view itself.
        return ViewDataBinding.<ItemSentenceRandomHeaderBinding>inflateInternal(inflater, R.layout.item_sentence_random_header, null, false, component);
    }

    public static ItemSentenceRandomHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceRandomHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_sentence_random_header.
        return (ItemSentenceRandomHeaderBinding) bind(component, view, R.layout.item_sentence_random_header);
    }
}
