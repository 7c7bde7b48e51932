/*
 * Declares the view references for the album details screen and the static entry points that
 * create them. Each public final field holds one view from R.layout.activity_album_details,
 * assigned once in the constructor that a concrete subclass calls after mapping the view tree.
 * includeEmptyNetwork is itself a binding for an included layout rather than a view. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads
 * wrap an already inflated view, each defaulting the component to
 * DataBindingUtil.getDefaultComponent().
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
import com.teltevan.soulsoother.view.common.SubscribeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAlbumDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A nested binding, not a View: callers reach the included layout's own views through its
   * fields.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutFollowAction;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMagicIndicator;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final SubscribeView subscribeView;

  @NonNull
  public final AlignTextView tvAlbumDesc;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCreateUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Subclasses pass views in exactly this parameter order. Several parameters share a type (five
   * are LinearLayout), so swapping two of them would compile and silently put views in the wrong
   * fields. _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityAlbumDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout,
      IncludeEmptyNetworkBinding includeEmptyNetwork, ImageView ivCover,
      LinearLayout layoutActionBack, LinearLayout layoutAlbum, LinearLayout layoutFollowAction,
      RelativeLayout layoutHeader, LinearLayout layoutMagicIndicator, LinearLayout layoutToolbar,
      MagicIndicator magicIndicator, RunningView runningView, SubscribeView subscribeView,
      AlignTextView tvAlbumDesc, TextView tvAlbumName, TextView tvCreateUser, TextView tvTitle,
      FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.ivCover = ivCover;
    this.layoutActionBack = layoutActionBack;
    this.layoutAlbum = layoutAlbum;
    this.layoutFollowAction = layoutFollowAction;
    this.layoutHeader = layoutHeader;
    this.layoutMagicIndicator = layoutMagicIndicator;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.runningView = runningView;
    this.subscribeView = subscribeView;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumName = tvAlbumName;
    this.tvCreateUser = tvCreateUser;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that calls inflateInternal with a null
    // parent and attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root view's layout params come from that parent; with attachToRoot true,
    // the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. The layout id fixes which XML is inflated and which binding
    // class the library builds, so it must stay R.layout.activity_album_details.
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlbumDetailsBinding>inflateInternal(inflater, R.layout.activity_album_details, null, false, component);
  }

  public static ActivityAlbumDetailsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the cast; the view is
    // expected to come from R.layout.activity_album_details.
    return (ActivityAlbumDetailsBinding)bind(component, view, R.layout.activity_album_details);
  }
}
