/*
 * Declares typed fields for include_transceiver_header and the static ways to obtain them, leaving
 * the view lookup to a subclass constructor. Besides plain views, two fields, emptyNetworkLayout
 * and loadingLayout, hold the bindings of nested layouts, so their own views are reached through
 * those objects. inflate creates a new tree from the layout, and bind wraps an existing one. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload that does the work.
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

public abstract class IncludeTransceiverHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.view.AlignTextView alignedText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Holds a binding for an included layout, not a View; its getRoot() gives the container view
     * itself.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetworkLayout;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * Also a nested binding, so its views are fields of IncludeLoadingBinding and not of this
     * class.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeLoadingBinding loadingLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * All fifteen views and nested bindings are passed in by position, and _localFieldCount tells
     * the base class how many observed fields to track.
     */
    protected IncludeTransceiverHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.view.AlignTextView alignedText,
            android.widget.LinearLayout bottomLayout,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetworkLayout,
            android.widget.ImageView firstImage,
            android.widget.TextView firstText,
            android.widget.ImageView fourthImage,
            android.widget.FrameLayout frameContainer,
            com.teltevan.soulsoother.databinding.IncludeLoadingBinding loadingLayout,
            android.widget.ProgressBar progressBar,
            android.widget.LinearLayout rootLayout,
            android.widget.ImageView secondImage,
            android.widget.TextView secondText,
            android.widget.ImageView thirdImage,
            android.widget.TextView thirdText,
            android.widget.TextView titleText) {
        // Runs before the assignments; the fields are final, so each is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.alignedText = alignedText;
        this.bottomLayout = bottomLayout;
        this.emptyNetworkLayout = emptyNetworkLayout;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.fourthImage = fourthImage;
        this.frameContainer = frameContainer;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.titleText = titleText;
    }

    @NonNull
    public static IncludeTransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; otherwise root, if not null, only
        // supplies layout params.
        return ViewDataBinding.<IncludeTransceiverHeaderBinding>inflateInternal(inflater, R.layout.include_transceiver_header, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTransceiverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the binding's root view itself.
        return ViewDataBinding.<IncludeTransceiverHeaderBinding>inflateInternal(inflater, R.layout.include_transceiver_header, null, false, component);
    }

    public static IncludeTransceiverHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTransceiverHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by layout id, and the cast relies on the class it
        // builds being a subclass of this one.
        return (IncludeTransceiverHeaderBinding) bind(component, view, R.layout.include_transceiver_header);
    }
}
