/*
 * Declares the typed handle for the card screen layout. Its fields cover a list view, a scroll
 * view, three IndicatorSeekBars, several LinearLayouts and TextViews, and two nested bindings for
 * included loading and empty-network layouts. The constructor stores every reference once, and the
 * fields are public final so callers read views directly instead of searching by id. The inflate
 * overloads build the tree from R.layout.fm_card and bind wraps an existing one. The short forms
 * add the default binding component and delegate to the longer ones.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.MyRecyclerView;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class FmCardBinding extends ViewDataBinding {

    /**
     * The first two parameters are whole bindings of included layouts, not views. Their own views
     * are reached through them, and the remaining parameters are outer-layout views in
     * alphabetical name order.
     */
    protected FmCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeLoadingBinding loadingLayout
        , IncludeEmptyNetworkBinding emptyNetworkLayout
        , LinearLayout layoutAlignment
        , LinearLayout layoutDetails
        , LinearLayout layoutWordSpace
        , MyRecyclerView recyclerView
        , ScrollView scrollView
        , IndicatorSeekBar seekBarLineSpace
        , IndicatorSeekBar seekBarTextSize
        , IndicatorSeekBar seekBarWordSpace
        , TextView tvAlignmentCenter
        , TextView tvAlignmentLeft
        , TextView tvAlignmentRight
        , TextView tvDayTime
        , TextView tvShowAuthor
        , TextView tvShowLauar
        , TextView tvShowQrCode
        , TextView tvShowSource
        , TextView tvWeather) {
        // _localFieldCount sizes the base class's table of observed fields. The card layout's
        // implementation passes 2, one for each nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.emptyNetworkLayout = emptyNetworkLayout;
        this.layoutAlignment = layoutAlignment;
        this.layoutDetails = layoutDetails;
        this.layoutWordSpace = layoutWordSpace;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.seekBarLineSpace = seekBarLineSpace;
        this.seekBarTextSize = seekBarTextSize;
        this.seekBarWordSpace = seekBarWordSpace;
        this.tvAlignmentCenter = tvAlignmentCenter;
        this.tvAlignmentLeft = tvAlignmentLeft;
        this.tvAlignmentRight = tvAlignmentRight;
        this.tvDayTime = tvDayTime;
        this.tvShowAuthor = tvShowAuthor;
        this.tvShowLauar = tvShowLauar;
        this.tvShowQrCode = tvShowQrCode;
        this.tvShowSource = tvShowSource;
        this.tvWeather = tvWeather;
    }
    @NonNull
    public final IncludeLoadingBinding loadingLayout;
    @NonNull
    public final IncludeEmptyNetworkBinding emptyNetworkLayout;
    @NonNull
    public final LinearLayout layoutAlignment;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final LinearLayout layoutWordSpace;
    /**
     * MyRecyclerView and IndicatorSeekBar are custom widget types. The layout must declare exactly
     * these classes, or the casts made while binding throw ClassCastException.
     */
    @NonNull
    public final MyRecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final IndicatorSeekBar seekBarLineSpace;
    @NonNull
    public final IndicatorSeekBar seekBarTextSize;
    @NonNull
    public final IndicatorSeekBar seekBarWordSpace;
    @NonNull
    public final TextView tvAlignmentCenter;
    @NonNull
    public final TextView tvAlignmentLeft;
    @NonNull
    public final TextView tvAlignmentRight;
    @NonNull
    public final TextView tvDayTime;
    @NonNull
    public final TextView tvShowAuthor;
    @NonNull
    public final TextView tvShowLauar;
    @NonNull
    public final TextView tvShowQrCode;
    @NonNull
    public final TextView tvShowSource;
    @NonNull
    public final TextView tvWeather;

    @NonNull
    public static FmCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent, so the root comes back detached. Pass a container through the longer
        // overload to inflate against it.
        return (FmCardBinding)inflateInternal(inflater, R.layout.fm_card, null, false, bindingComponent);
    }

    @NonNull
    public static FmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FmCardBinding)inflateInternal(inflater, R.layout.fm_card, root, attachToRoot, bindingComponent);
    }

    public static FmCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fm_card, so the returned binding's fields point at
        // that view's children.
        return (FmCardBinding)bind(bindingComponent, view, R.layout.fm_card);
    }
}
