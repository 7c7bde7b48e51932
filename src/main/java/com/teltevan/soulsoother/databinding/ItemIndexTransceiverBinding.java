/*
 * Exposes sixteen views of the index-transceiver item layout as final fields. They include article
 * title, author and content texts, transceiver title and author texts, a cover image, a loading
 * ProgressBar, and start and stop icons. There are also a play-action layout and share, comment
 * and zam counters with their layouts and a ScaleImageView icon. The class only stores views
 * passed by a subclass constructor. The static factories reach ViewDataBinding using
 * R.layout.item_index_transceiver and default the component from DataBindingUtil where none is
 * given.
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

public abstract class ItemIndexTransceiverBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView articleAuthorText;
    @NonNull
    public final android.widget.TextView articleContentText;
    @NonNull
    public final android.widget.TextView articleTitleText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.LinearLayout playActionLayout;
    @NonNull
    public final android.widget.TextView shareCountText;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.ImageView startIcon;
    @NonNull
    public final android.widget.ImageView stopIcon;
    @NonNull
    public final android.widget.TextView transceiverAuthorText;
    @NonNull
    public final android.widget.TextView transceiverTitleText;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamIcon;
    @NonNull
    public final android.widget.LinearLayout zamLayout;

    /**
     * Sixteen views arrive in alphabetical field order, and the subclass passes bindings slots 1
     * through 16 in this same order. Inserting a parameter shifts every later view unless the
     * caller's casts move with it.
     */
    protected ItemIndexTransceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView articleAuthorText,
            android.widget.TextView articleContentText,
            android.widget.TextView articleTitleText,
            android.widget.TextView commentCountText,
            android.widget.ImageView coverImage,
            android.widget.ProgressBar loadingBar,
            android.widget.LinearLayout playActionLayout,
            android.widget.TextView shareCountText,
            android.widget.LinearLayout shareLayout,
            android.widget.ImageView startIcon,
            android.widget.ImageView stopIcon,
            android.widget.TextView transceiverAuthorText,
            android.widget.TextView transceiverTitleText,
            android.widget.TextView zamCountText,
            com.teltevan.soulsoother.view.ScaleImageView zamIcon,
            android.widget.LinearLayout zamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleAuthorText = articleAuthorText;
        this.articleContentText = articleContentText;
        this.articleTitleText = articleTitleText;
        this.commentCountText = commentCountText;
        this.coverImage = coverImage;
        this.loadingBar = loadingBar;
        this.playActionLayout = playActionLayout;
        this.shareCountText = shareCountText;
        this.shareLayout = shareLayout;
        this.startIcon = startIcon;
        this.stopIcon = stopIcon;
        this.transceiverAuthorText = transceiverAuthorText;
        this.transceiverTitleText = transceiverTitleText;
        this.zamCountText = zamCountText;
        this.zamIcon = zamIcon;
        this.zamLayout = zamLayout;
    }

    /**
     * Passes the parent so the root gets that parent's layout params. attachToRoot decides whether
     * the root is also added to it.
     */
    @NonNull
    public static ItemIndexTransceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate paths that take a parent end here, where inflateInternal builds the binding for
     * R.layout.item_index_transceiver.
     */
    @NonNull
    @Deprecated
    public static ItemIndexTransceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIndexTransceiverBinding>inflateInternal(inflater, R.layout.item_index_transceiver, root, attachToRoot, component);
    }

    /**
     * Short form with no parent that uses the default component.
     */
    @NonNull
    public static ItemIndexTransceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndexTransceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attachToRoot false: the root is returned detached, and its XML layout
        // params are not resolved against any parent.
        return ViewDataBinding.<ItemIndexTransceiverBinding>inflateInternal(inflater, R.layout.item_index_transceiver, null, false, component);
    }

    /**
     * Creates the binding for an existing view from item_index_transceiver, such as one produced
     * by a plain LayoutInflater call.
     */
    public static ItemIndexTransceiverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexTransceiverBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so the view must come from the same layout id
        // passed to bind.
        return (ItemIndexTransceiverBinding) bind(component, view, R.layout.item_index_transceiver);
    }
}
