/*
 * Presents the index-sentence item layout as ten typed public fields. Among them are text views
 * for the author, content and counts, a cover image and an app-specific ScaleImageView. The static
 * inflate and bind factories all resolve to ViewDataBinding calls keyed by
 * R.layout.item_index_sentence, so the layout id and these fields must stay in step with the
 * layout XML. Subclass constructors supply the views, and this class only stores them.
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

public abstract class ItemIndexSentenceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView imgFromText;
    @NonNull
    public final android.widget.TextView shareCountText;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamIcon;
    @NonNull
    public final android.widget.LinearLayout zamLayout;

    /**
     * Parameter order is alphabetical and matches the order the subclass uses when it casts
     * bindings slots 1 to 10. Reordering here without changing that caller would assign views to
     * the wrong fields.
     */
    protected ItemIndexSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView authorText,
            android.widget.TextView commentCountText,
            android.widget.TextView contentText,
            android.widget.ImageView coverImage,
            android.widget.TextView imgFromText,
            android.widget.TextView shareCountText,
            android.widget.LinearLayout shareLayout,
            android.widget.TextView zamCountText,
            com.teltevan.soulsoother.view.ScaleImageView zamIcon,
            android.widget.LinearLayout zamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.commentCountText = commentCountText;
        this.contentText = contentText;
        this.coverImage = coverImage;
        this.imgFromText = imgFromText;
        this.shareCountText = shareCountText;
        this.shareLayout = shareLayout;
        this.zamCountText = zamCountText;
        this.zamIcon = zamIcon;
        this.zamLayout = zamLayout;
    }

    /**
     * Uses the default component and lets the caller choose the parent and whether to attach. An
     * example is an adapter that passes its parent and false.
     */
    @NonNull
    public static ItemIndexSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndexSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_index_sentence into root and returns the binding built for it.
        // The given component replaces the default one.
        return ViewDataBinding.<ItemIndexSentenceBinding>inflateInternal(inflater, R.layout.item_index_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIndexSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndexSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIndexSentenceBinding>inflateInternal(inflater, R.layout.item_index_sentence, null, false, component);
    }

    /**
     * Attaches to a view already inflated from item_index_sentence, such as the item view of a
     * recycled holder.
     */
    public static ItemIndexSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIndexSentenceBinding) bind(component, view, R.layout.item_index_sentence);
    }
}
