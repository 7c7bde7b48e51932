/*
 * Declares the typed view fields for the mine-like screen and the static ways to obtain them:
 * inflating R.layout.activity_mine_like or binding an already inflated view. The concrete subclass
 * locates the four views and passes them to the protected constructor. Every overload that lacks a
 * component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one.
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

public abstract class ActivityMineLikeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters arrive in the order the subclass casts its binding slots; this order must match,
     * or a view lands in the wrong field.
     */
    protected ActivityMineLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            android.widget.TextView tvTitle,
            androidx.viewpager.widget.ViewPager viewPager) {
        // The field count passed here is the number of observed fields the parent tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.magicIndicator = magicIndicator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMineLikeBinding>inflateInternal(inflater, R.layout.activity_mine_like, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a hierarchy itself.
        return ViewDataBinding.<ActivityMineLikeBinding>inflateInternal(inflater, R.layout.activity_mine_like, null, false, component);
    }

    public static ActivityMineLikeBinding bind(@NonNull View view) {
        // Fills in the default component and defers to the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it to this type.
        return (ActivityMineLikeBinding) bind(component, view, R.layout.activity_mine_like);
    }
}
