/*
 * Holds typed references to the views of the activity_catalog_details layout and provides the
 * static inflate and bind entry points for it. The two non-deprecated inflate helpers and bindView
 * only add the default binding component and delegate to the deprecated variants, which call the
 * base class's inflateInternal or bind with R.layout.activity_catalog_details and cast the result.
 * One include, the empty-network layout, is held as a child binding, and no view has a second
 * name.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.FixViewPager;
import com.teltevan.soulsoother.view.RunningView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCatalogDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Child binding of the included empty-network layout; its own views are reached through this
   * object rather than found here.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetworkLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutCatalog;

  /**
   * The RelativeLayout that holds the empty-network include; the implementation maps it from slot
   * 1, where setIncludes places that include.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMagicIndicator;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final AlignTextView tvCatalogDesc;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Arguments arrive in alphabetical field order, not layout order; a subclass must match it
   * exactly because neighbours share types, such as the four LinearLayouts and three TextViews, so
   * a swap would compile but wire the wrong view.
   */
  protected ActivityCatalogDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
      IncludeEmptyNetworkBinding emptyNetworkLayout, ImageView ivCover,
      LinearLayout layoutActionBack, LinearLayout layoutCatalog, RelativeLayout layoutContainer,
      LinearLayout layoutMagicIndicator, LinearLayout layoutToolbar, MagicIndicator magicIndicator,
      RunningView runningView, AlignTextView tvCatalogDesc, TextView tvCatalogName,
      TextView tvCreateUser, TextView tvTitle, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyNetworkLayout = emptyNetworkLayout;
    this.ivCover = ivCover;
    this.layoutActionBack = layoutActionBack;
    this.layoutCatalog = layoutCatalog;
    this.layoutContainer = layoutContainer;
    this.layoutMagicIndicator = layoutMagicIndicator;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.runningView = runningView;
    this.tvCatalogDesc = tvCatalogDesc;
    this.tvCatalogName = tvCatalogName;
    this.tvCreateUser = tvCreateUser;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCatalogDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // added somewhere.
    return inflateViewUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatalogDetailsBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogDetailsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ActivityCatalogDetailsBinding)inflateInternal(inflater, R.layout.activity_catalog_details, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogDetailsBinding inflateViewUnattached(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityCatalogDetailsBinding)inflateInternal(inflater, R.layout.activity_catalog_details, null, false, bindingComponent);
  }

  public static ActivityCatalogDetailsBinding bindView(@NonNull View view) {
    // Attaches a binding to a view already inflated from activity_catalog_details instead of
    // inflating a new tree.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatalogDetailsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view tree came from this layout.
    return (ActivityCatalogDetailsBinding)bind(bindingComponent, view, R.layout.activity_catalog_details);
  }
}
