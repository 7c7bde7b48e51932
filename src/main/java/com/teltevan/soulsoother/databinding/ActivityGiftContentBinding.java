/*
 * Declares the abstract binding for R.layout.activity_gift_content. Its twenty-five view fields
 * are named for goods details, activity times, sign-up and winner lists, a toolbar and a loading
 * view, plus an empty-network include. A subclass locates the views and passes them to the
 * protected constructor, which assigns them to final fields in one pass. The static methods either
 * inflate a fresh tree through inflateInternal or wrap an existing root through the library's bind
 * lookup. The short forms supply DataBindingUtil.getDefaultComponent().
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

/**
 * Fields are public and final, set once in the constructor and never reassigned.
 */
public abstract class ActivityGiftContentBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetwork;
    @NonNull
    public final android.widget.ImageView goodsImage;
    @NonNull
    public final android.widget.LinearLayout signUpButton;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    /**
     * RLinearLayout comes from the com.ruffian widget library; the view passed in must be that
     * class or a subclass, or the subclass's cast fails during construction.
     */
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout layoutActive;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout signUpUsersView;
    @NonNull
    public final android.widget.LinearLayout layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout winnerUsersView;
    @NonNull
    public final com.teltevan.soulsoother.view.RunningView runningView;
    @NonNull
    public final android.widget.TextView signUpText;
    /**
     * activityDescText is typed as AlignTextView rather than a plain TextView, so the layout must
     * declare that class for this view.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.AlignTextView activityDescText;
    @NonNull
    public final android.widget.TextView endTimeText;
    @NonNull
    public final android.widget.TextView activityNameText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView goodsDescText;
    @NonNull
    public final android.widget.TextView goodsNameText;
    @NonNull
    public final android.widget.TextView goodsPriceText;
    @NonNull
    public final android.widget.TextView prizeTimeText;
    @NonNull
    public final android.widget.TextView moreActivitiesView;
    @NonNull
    public final android.widget.TextView signCountText;
    @NonNull
    public final android.widget.TextView signUpTip;
    @NonNull
    public final android.widget.TextView prizeStateText;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView winnersNumText;
    @NonNull
    public final com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding includeEmptyNetwork;

    /**
     * Parameter order must match the subclass's argument order exactly: many neighbouring
     * parameters share the TextView type, so a swapped pair compiles and puts text into the wrong
     * view.
     */
    protected ActivityGiftContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding emptyNetwork,
            android.widget.ImageView goodsImage,
            android.widget.LinearLayout signUpButton,
            android.widget.LinearLayout layoutActionBack,
            com.ruffian.library.widget.RLinearLayout layoutActive,
            android.widget.RelativeLayout contentLayout,
            android.widget.LinearLayout signUpUsersView,
            android.widget.LinearLayout layoutToolbar,
            android.widget.LinearLayout winnerUsersView,
            com.teltevan.soulsoother.view.RunningView runningView,
            android.widget.TextView signUpText,
            com.teltevan.soulsoother.view.AlignTextView activityDescText,
            android.widget.TextView endTimeText,
            android.widget.TextView activityNameText,
            android.widget.TextView startTimeText,
            android.widget.TextView goodsDescText,
            android.widget.TextView goodsNameText,
            android.widget.TextView goodsPriceText,
            android.widget.TextView prizeTimeText,
            android.widget.TextView moreActivitiesView,
            android.widget.TextView signCountText,
            android.widget.TextView signUpTip,
            android.widget.TextView prizeStateText,
            android.widget.TextView tvTitle,
            android.widget.TextView winnersNumText) {
        // Fields are assigned only after the base constructor returns, so the base class cannot
        // reach them during its own setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyNetwork = emptyNetwork;
        this.goodsImage = goodsImage;
        this.signUpButton = signUpButton;
        this.layoutActionBack = layoutActionBack;
        this.layoutActive = layoutActive;
        this.contentLayout = contentLayout;
        this.signUpUsersView = signUpUsersView;
        this.layoutToolbar = layoutToolbar;
        this.winnerUsersView = winnerUsersView;
        this.runningView = runningView;
        this.signUpText = signUpText;
        this.activityDescText = activityDescText;
        this.endTimeText = endTimeText;
        this.activityNameText = activityNameText;
        this.startTimeText = startTimeText;
        this.goodsDescText = goodsDescText;
        this.goodsNameText = goodsNameText;
        this.goodsPriceText = goodsPriceText;
        this.prizeTimeText = prizeTimeText;
        this.moreActivitiesView = moreActivitiesView;
        this.signCountText = signCountText;
        this.signUpTip = signUpTip;
        this.prizeStateText = prizeStateText;
        this.tvTitle = tvTitle;
        this.winnersNumText = winnersNumText;
        // includeEmptyNetwork takes the same object as emptyNetwork and has no constructor
        // argument of its own, so the two fields always refer to one binding.
        this.includeEmptyNetwork = emptyNetwork;
    }

    @NonNull
    public static ActivityGiftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGiftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_gift_content through the library and returns the binding it
        // creates, cast to this type.
        return ViewDataBinding.<ActivityGiftContentBinding>inflateInternal(inflater, R.layout.activity_gift_content, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGiftContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: no container's layout params are applied, and the caller
        // adds the view.
        return ViewDataBinding.<ActivityGiftContentBinding>inflateInternal(inflater, R.layout.activity_gift_content, null, false, component);
    }

    public static ActivityGiftContentBinding bind(@NonNull View view) {
        // Wraps an already inflated root of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGiftContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.activity_gift_content; the cast assumes the
        // library's lookup returns a subclass of this type.
        return (ActivityGiftContentBinding) bind(component, view, R.layout.activity_gift_content);
    }
}
