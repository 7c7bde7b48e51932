/*
 * Exposes the views of the launcher layout as typed public fields: logo, poster, a native ad
 * container, a hot region and a skip view. Static inflate and bind factories build the binding
 * from R.layout.activity_launcher. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, then cast the result to this type. The
 * views themselves are chosen by the subclass that calls the constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ImageView imgPoster;
    @NonNull
    public final LinearLayout layoutLogo;
    @NonNull
    public final LinearLayout llHotRegion;
    /**
     * The ad SDK's container view, typed so native ad code can use it without a cast.
     */
    @NonNull
    public final NativeAdContainer nativeAdContainer;
    /**
     * An inner RelativeLayout; in ActivityLauncherBindingImpl the layout root is a separate
     * CoordinatorLayout and this view sits in slot 1.
     */
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView skipView;

    /**
     * Every view argument is stored unchanged in its field; _localFieldCount is passed to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appLogo, ImageView imgPoster,
            LinearLayout layoutLogo, LinearLayout llHotRegion,
            NativeAdContainer nativeAdContainer, RelativeLayout rlRoot, TextView skipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.imgPoster = imgPoster;
        this.layoutLogo = layoutLogo;
        this.llHotRegion = llHotRegion;
        this.nativeAdContainer = nativeAdContainer;
        this.rlRoot = rlRoot;
        this.skipView = skipView;
    }

    /**
     * attachToRoot adds the inflated layout to root only when true; with a null root nothing is
     * attached.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_launcher, root, attachToRoot, component);
    }

    /**
     * Passes null and false down the chain, so the inflated layout is never attached to a parent.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityLauncherBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_launcher, null, false, component);
    }

    /**
     * The view must be the root of an activity_launcher layout, since the bind call uses that
     * layout id.
     */
    public static ActivityLauncherBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLauncherBinding) ViewDataBinding.bind(component, view, com.teltevan.soulsoother.R.layout.activity_launcher);
    }
}
