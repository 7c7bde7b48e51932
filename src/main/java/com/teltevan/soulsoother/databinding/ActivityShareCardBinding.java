/*
 * Holds typed references to every view and included card binding of the share-card screen layout,
 * and offers static factories that either inflate that layout or bind a view already inflated from
 * it. Each factory without a component argument fills in DataBindingUtil's default component and
 * forwards to the deprecated overload that takes it as Object. Those overloads pass
 * R.layout.activity_share_card to the base class's bind or inflateInternal and cast the result to
 * this type. The protected constructor only copies the views it is handed into final fields, so
 * the subclass decides which view lands in which field.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.IndexViewPager;

/**
 * Abstract so the binding logic lives in ActivityShareCardBindingImpl, while callers hold this
 * type; every factory below returns an instance of it through a cast.
 */
public abstract class ActivityShareCardBinding extends ViewDataBinding {
  /**
   * The seven card bindings come from layouts included inside layoutCardRoot and are declared
   * non-null; the subclass registers each as a contained binding.
   */
  @NonNull
  public final IncludeCard01Binding includeCard01;

  @NonNull
  public final IncludeCard02Binding includeCard02;

  @NonNull
  public final IncludeCard03Binding includeCard03;

  @NonNull
  public final IncludeCard04Binding includeCard04;

  @NonNull
  public final IncludeCard05Binding includeCard05;

  @NonNull
  public final IncludeCard06Binding includeCard06;

  @NonNull
  public final IncludeCard07Binding includeCard07;

  @NonNull
  public final RelativeLayout interactiveLayout;

  @NonNull
  public final ImageView ivCardPic;

  @NonNull
  public final ImageView ivCardStyle;

  @NonNull
  public final ImageView ivCardTextFont;

  @NonNull
  public final ImageView ivCardTextStyle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final LinearLayout layoutBrand;

  /**
   * Filled from slot 1 of the mapped views, the parent the seven card layouts are included into;
   * unlike most fields here it has no entry in the subclass's id table.
   */
  @NonNull
  public final RelativeLayout layoutCardRoot;

  @NonNull
  public final RelativeLayout layoutCardPic;

  @NonNull
  public final RelativeLayout layoutCardStyle;

  @NonNull
  public final RelativeLayout layoutCardTextFont;

  @NonNull
  public final RelativeLayout layoutCardTextStyle;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutViewPaper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IndexViewPager viewPager;

  /**
   * Parameters arrive in the order the subclass casts them out of its slot array, so reordering
   * them here breaks those positional casts; _localFieldCount tells the base class how many
   * observed fields to track, seven for the cards.
   */
  protected ActivityShareCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCard01Binding includeCard01,
      IncludeCard02Binding includeCard02, IncludeCard03Binding includeCard03,
      IncludeCard04Binding includeCard04, IncludeCard05Binding includeCard05,
      IncludeCard06Binding includeCard06, IncludeCard07Binding includeCard07,
      RelativeLayout interactiveLayout, ImageView ivCardPic, ImageView ivCardStyle,
      ImageView ivCardTextFont, ImageView ivCardTextStyle, ImageView ivQrCode,
      LinearLayout layoutAction, LinearLayout layoutActionBack, LinearLayout layoutActionDone,
      LinearLayout layoutBrand, RelativeLayout layoutCardRoot, RelativeLayout layoutCardPic,
      RelativeLayout layoutCardStyle, RelativeLayout layoutCardTextFont,
      RelativeLayout layoutCardTextStyle, LinearLayout layoutContent, LinearLayout layoutToolbar,
      LinearLayout layoutViewPaper, ScrollView scrollView, TextView tvFrom, TextView tvTitle,
      IndexViewPager viewPager) {
    // The base class is set up before any field is stored; it keeps the root view, and the
    // assignments after it only store references.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCard01 = includeCard01;
    this.includeCard02 = includeCard02;
    this.includeCard03 = includeCard03;
    this.includeCard04 = includeCard04;
    this.includeCard05 = includeCard05;
    this.includeCard06 = includeCard06;
    this.includeCard07 = includeCard07;
    this.interactiveLayout = interactiveLayout;
    this.ivCardPic = ivCardPic;
    this.ivCardStyle = ivCardStyle;
    this.ivCardTextFont = ivCardTextFont;
    this.ivCardTextStyle = ivCardTextStyle;
    this.ivQrCode = ivQrCode;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutBrand = layoutBrand;
    this.layoutCardRoot = layoutCardRoot;
    this.layoutCardPic = layoutCardPic;
    this.layoutCardStyle = layoutCardStyle;
    this.layoutCardTextFont = layoutCardTextFont;
    this.layoutCardTextStyle = layoutCardTextStyle;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.layoutViewPaper = layoutViewPaper;
    this.scrollView = scrollView;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Binds a view already inflated from the share-card layout, using the default component, which
   * stays null unless one has been set.
   */
  public static ActivityShareCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityShareCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding for this layout id, and the cast holds because that id
    // maps to this class.
    return (ActivityShareCardBinding)bind(component, view, R.layout.activity_share_card);
  }

  /**
   * Forwards to the Object-component overload, which inflates with a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the resulting root view, returning the
    // binding built for it.
    return (ActivityShareCardBinding)inflateInternal(inflater, R.layout.activity_share_card, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is left unattached.
    return (ActivityShareCardBinding)inflateInternal(inflater, R.layout.activity_share_card, null, false, component);
  }
}
