/*
 * Exposes typed references to the activity_score layout's back row, MagicIndicator, two score
 * TextViews and ViewPager, along with static factories for them. Inflating always uses
 * R.layout.activity_score through inflateInternal, either attached to a parent or detached, and
 * bind fetches the binding of a view already inflated from that layout. The protected constructor
 * is the only place the fields are set.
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

public abstract class ActivityScoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvScoreDetailed;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Arguments are positional. Swapping the two TextView parameters compiles but would show
     * content in the wrong score view.
     */
    protected ActivityScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
            android.widget.TextView tvScore,
            android.widget.TextView tvScoreDetailed,
            androidx.viewpager.widget.ViewPager viewPager) {
        // _localFieldCount sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.magicIndicator = magicIndicator;
        this.tvScore = tvScore;
        this.tvScoreDetailed = tvScoreDetailed;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScoreBinding>inflateInternal(inflater, R.layout.activity_score, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityScoreBinding>inflateInternal(inflater, R.layout.activity_score, null, false, component);
    }

    /**
     * The view must be the root of an activity_score tree, because the lookup is keyed by that
     * layout id.
     */
    public static ActivityScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (ActivityScoreBinding) bind(component, view, R.layout.activity_score);
    }
}
