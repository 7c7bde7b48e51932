/*
 * Declares thirteen view references for the item_index_music layout: three ImageViews, a
 * ScaleImageView, three LinearLayouts, a RelativeLayout, a ProgressBar and four TextViews. A
 * subclass passes them in through the protected constructor, and callers obtain instances through
 * the static factories. inflateView creates a new tree with ViewDataBinding.inflateInternal, and
 * bindView wraps an existing one with bind. The non-deprecated overloads supply DataBindingUtil's
 * default component.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ItemIndexMusicBinding extends ViewDataBinding {
    /**
     * The three ImageView fields take whatever views the subclass passes; this class never reads
     * or changes them.
     */
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.ImageView thirdImageView;
    /**
     * Typed as the app's ScaleImageView, so the matching view must be that class or a subclass of
     * it.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView scaleImageView;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    /**
     * The only RelativeLayout reference, unlike the three LinearLayout groups around it.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    /**
     * Held as a ProgressBar reference only; its progress is never set here.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * firstTextView through fourthTextView are kept as given, and no text is written in this
     * class.
     */
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView fourthTextView;
    /**
     * All thirteen views arrive in this parameter order and are stored in final fields, so they
     * cannot be swapped later.
     */
    protected ItemIndexMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImageView
        , android.widget.ImageView secondImageView
        , android.widget.ImageView thirdImageView
        , com.teltevan.soulsoother.view.ScaleImageView scaleImageView
        , android.widget.LinearLayout firstLayout
        , android.widget.RelativeLayout relativeLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.ProgressBar progressBar
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        , android.widget.TextView fourthTextView
    ) {
        // Passes the component, root and observable-field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.scaleImageView = scaleImageView;
        this.firstLayout = firstLayout;
        this.relativeLayout = relativeLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressBar = progressBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
    @NonNull
    public static ItemIndexMusicBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are not applied yet.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexMusicBinding inflateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot as given, along with the default component.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated    @NonNull
    public static ItemIndexMusicBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast throws if item_index_music does not yield this binding type.
        return (ItemIndexMusicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_music, null, false, bindingComponent);
    }

    @Deprecated    @NonNull
    public static ItemIndexMusicBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root, yet the binding is what is returned.
        return (ItemIndexMusicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_music, root, attachToRoot, bindingComponent);
    }
    public static ItemIndexMusicBinding bindView(@NonNull View root) {
        // For an existing tree; bindView inflates nothing.
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexMusicBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Finds or creates the binding for root under the item_index_music layout id.
        return (ItemIndexMusicBinding)bind(bindingComponent, root, R.layout.item_index_music);
    }
}
