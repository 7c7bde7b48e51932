/*
 * Exposes the views of the homepage layout as typed public fields, with static factories that
 * create or attach a binding. Each factory overload that takes no component calls its sibling with
 * DataBindingUtil.getDefaultComponent(). The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.activity_homepager. The result is cast to this type, so the object built for that
 * layout must extend it, as ActivityHomepagerBindingImpl does. The constructor only stores the
 * views it is given; which view lands in which field is decided by the subclass that calls it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.view.IndexViewPager;

/**
 * Abstract because rebinding (dirty flags, executeBindings) is supplied by the subclass; this type
 * only carries the view references.
 */
public abstract class ActivityHomepagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMainTabDiscover;
    @NonNull
    public final ImageView ivMainTabHome;
    @NonNull
    public final ImageView ivMainTabMine;
    @NonNull
    public final ImageView ivMainTabStar;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final LinearLayout layoutCenterAction;
    @NonNull
    public final RelativeLayout layoutMainTabDiscover;
    @NonNull
    public final RelativeLayout layoutMainTabHome;
    @NonNull
    public final RelativeLayout layoutMainTabMine;
    @NonNull
    public final RelativeLayout layoutMainTabStar;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final LinearLayout layoutPoint1;
    /**
     * The page container of the homepage, using the custom IndexViewPager type rather than a
     * platform view.
     */
    @NonNull
    public final IndexViewPager viewPager;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewTag;

    /**
     * _localFieldCount is the number of observed fields handed on to ViewDataBinding; every view
     * argument is stored unchanged in the field of the same name.
     */
    protected ActivityHomepagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMainTabDiscover,
            ImageView ivMainTabHome, ImageView ivMainTabMine, ImageView ivMainTabStar,
            LinearLayout layoutAction, LinearLayout layoutCenterAction,
            RelativeLayout layoutMainTabDiscover, RelativeLayout layoutMainTabHome,
            RelativeLayout layoutMainTabMine, RelativeLayout layoutMainTabStar,
            LinearLayout layoutPoint, LinearLayout layoutPoint1,
            IndexViewPager viewPager, View viewTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMainTabDiscover = ivMainTabDiscover;
        this.ivMainTabHome = ivMainTabHome;
        this.ivMainTabMine = ivMainTabMine;
        this.ivMainTabStar = ivMainTabStar;
        this.layoutAction = layoutAction;
        this.layoutCenterAction = layoutCenterAction;
        this.layoutMainTabDiscover = layoutMainTabDiscover;
        this.layoutMainTabHome = layoutMainTabHome;
        this.layoutMainTabMine = layoutMainTabMine;
        this.layoutMainTabStar = layoutMainTabStar;
        this.layoutPoint = layoutPoint;
        this.layoutPoint1 = layoutPoint1;
        this.viewPager = viewPager;
        this.viewTag = viewTag;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; root may be null, in which
     * case nothing is attached.
     */
    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ActivityHomepagerBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_homepager, root, attachToRoot, component);
    }

    /**
     * Passes null and false down the chain, so the inflated layout is never attached to any
     * parent.
     */
    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHomepagerBinding) ViewDataBinding.inflateInternal(inflater, com.teltevan.soulsoother.R.layout.activity_homepager, null, false, component);
    }

    /**
     * The view passed in must be the root of an activity_homepager layout, since the bind call is
     * made with that layout id.
     */
    public static ActivityHomepagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomepagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomepagerBinding) ViewDataBinding.bind(component, view, com.teltevan.soulsoother.R.layout.activity_homepager);
    }
}
