/*
 * Declares the view references for the author details screen and the static methods that produce
 * them from R.layout.activity_author_details. A concrete subclass maps the inflated tree and calls
 * the protected constructor, which stores each view once in a public final field.
 * includeEmptyNetwork holds the nested binding of an included layout rather than a view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, with the shorter forms supplying DataBindingUtil.getDefaultComponent() as
 * the component.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.CustomHRecyclerView;
import com.teltevan.soulsoother.view.FixViewPager;
import com.teltevan.soulsoother.view.RunningView;
import com.teltevan.soulsoother.view.common.SubscribeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAuthorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CustomHRecyclerView horizontalRecycler;

  /**
   * A binding object for the included layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final SubscribeView subscribeView;

  @NonNull
  public final AlignTextView tvAuthorDesc;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * The parameter order is the contract with the subclass, which passes mapped slots by position.
   * layoutTop, layoutMiddle, layoutBottom and layoutActions are all LinearLayout, so reordering
   * them here without changing that call would compile and silently put views in the wrong fields.
   */
  protected ActivityAuthorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cardView, CollapsingToolbarLayout collapsingToolbarLayout,
      CustomHRecyclerView horizontalRecycler, IncludeEmptyNetworkBinding includeEmptyNetwork,
      ImageView ivAvatar, LinearLayout layoutTop, LinearLayout layoutMiddle,
      LinearLayout layoutBottom, LinearLayout layoutActions, RelativeLayout layoutToolbar,
      LinearLayout layoutStats, LinearLayout layoutFollow, MagicIndicator magicIndicator,
      RunningView runningView, SubscribeView subscribeView, AlignTextView tvAuthorDesc,
      TextView tvAuthorName, TextView tvFollowCount, TextView tvTitle, FixViewPager viewPager) {
    // The component arrives as a plain Object, and _localFieldCount tells ViewDataBinding how many
    // observed fields the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.horizontalRecycler = horizontalRecycler;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.ivAvatar = ivAvatar;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutActions = layoutActions;
    this.layoutToolbar = layoutToolbar;
    this.layoutStats = layoutStats;
    this.layoutFollow = layoutFollow;
    this.magicIndicator = magicIndicator;
    this.runningView = runningView;
    this.subscribeView = subscribeView;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvAuthorName = tvAuthorName;
    this.tvFollowCount = tvFollowCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: forwards to the component overload, which calls inflateInternal
    // with a null root and attachToRoot false, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a known parent, the root's layout params are taken from it; attachToRoot true also adds
    // the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the XML to inflate and the binding class the library creates, so it
    // has to stay activity_author_details for the result to be an ActivityAuthorDetailsBinding.
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, null, false, component);
  }

  public static ActivityAuthorDetailsBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from this layout instead of inflating, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the view is meant to come
    // from R.layout.activity_author_details.
    return (ActivityAuthorDetailsBinding)bind(component, view, R.layout.activity_author_details);
  }
}
