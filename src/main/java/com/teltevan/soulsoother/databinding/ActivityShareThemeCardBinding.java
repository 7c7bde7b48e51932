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
 * Typed holder for the views of R.layout.activity_share_theme_card. It has no included bindings,
 * so every field is a plain view set once in the constructor.
 */
public abstract class ActivityShareThemeCardBinding extends ViewDataBinding {
  /**
   * This field is filled from the view with id interactiveLayout, so the field name and the layout
   * id differ.
   */
  @NonNull
  public final RelativeLayout layoutInteractive;
  // Same view as layoutInteractive, under the name callers use.
  public final RelativeLayout contentLayer;

  @NonNull
  public final ImageView ivCardStyle;
  // Same view as ivCardStyle, under the name callers use.
  public final ImageView themeTabLabel;

  @NonNull
  public final ImageView ivCardTextFont;
  // Same view as ivCardTextFont, under the name callers use.
  public final ImageView fontTabLabel;

  @NonNull
  public final ImageView ivCardTextStyle;
  // Same view as ivCardTextStyle, under the name callers use.
  public final ImageView textTabLabel;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;
  // Same view as layoutActionBack, under the name callers use.
  public final LinearLayout backButton;

  @NonNull
  public final LinearLayout layoutActionDone;
  // Same view as layoutActionDone, under the name callers use.
  public final LinearLayout shareButton;

  @NonNull
  public final RelativeLayout layoutCardStyle;
  // Same view as layoutCardStyle, under the name callers use.
  public final RelativeLayout themeTab;

  @NonNull
  public final RelativeLayout layoutCardTextFont;
  // Same view as layoutCardTextFont, under the name callers use.
  public final RelativeLayout fontTab;

  @NonNull
  public final RelativeLayout layoutCardTextStyle;
  // Same view as layoutCardTextStyle, under the name callers use.
  public final RelativeLayout textTab;

  @NonNull
  public final RelativeLayout layoutContent;
  // Same view as layoutContent, under the name callers use.
  public final RelativeLayout cardLayout;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutViewPaper;
  // Same view as layoutViewPaper, under the name callers use.
  public final LinearLayout stylePanel;

  @NonNull
  public final ScrollView scrollView;
  // Same view as scrollView, under the name callers use.
  public final ScrollView previewArea;

  @NonNull
  public final TextView tvAuthorName;
  // Same view as tvAuthorName, under the name callers use.
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;
  // Same view as tvBookName, under the name callers use.
  public final TextView tvSource;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;
  // Same view as tvMonth, under the name callers use.
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final IndexViewPager viewPager;

  /**
   * The implementation passes 0 for _localFieldCount because this layout has nothing observable.
   * The view arguments must follow the field order.
   */
  protected ActivityShareThemeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutInteractive, ImageView ivCardStyle,
      ImageView ivCardTextFont, ImageView ivCardTextStyle, LinearLayout layoutAction,
      LinearLayout layoutActionBack, LinearLayout layoutActionDone,
      RelativeLayout layoutCardStyle, RelativeLayout layoutCardTextFont,
      RelativeLayout layoutCardTextStyle, RelativeLayout layoutContent, LinearLayout layoutHead,
      LinearLayout layoutToolbar, LinearLayout layoutViewPaper, ScrollView scrollView,
      TextView tvAuthorName, TextView tvBookName, TextView tvContent, TextView tvDay,
      TextView tvMonth, TextView tvTitle, TextView tvWeather, IndexViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInteractive = layoutInteractive;
    this.contentLayer = layoutInteractive;
    this.ivCardStyle = ivCardStyle;
    this.themeTabLabel = ivCardStyle;
    this.ivCardTextFont = ivCardTextFont;
    this.fontTabLabel = ivCardTextFont;
    this.ivCardTextStyle = ivCardTextStyle;
    this.textTabLabel = ivCardTextStyle;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.backButton = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.shareButton = layoutActionDone;
    this.layoutCardStyle = layoutCardStyle;
    this.themeTab = layoutCardStyle;
    this.layoutCardTextFont = layoutCardTextFont;
    this.fontTab = layoutCardTextFont;
    this.layoutCardTextStyle = layoutCardTextStyle;
    this.textTab = layoutCardTextStyle;
    this.layoutContent = layoutContent;
    this.cardLayout = layoutContent;
    this.layoutHead = layoutHead;
    this.layoutToolbar = layoutToolbar;
    this.layoutViewPaper = layoutViewPaper;
    this.stylePanel = layoutViewPaper;
    this.scrollView = scrollView;
    this.previewArea = scrollView;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthor = tvAuthorName;
    this.tvBookName = tvBookName;
    this.tvSource = tvBookName;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvDate = tvMonth;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
  }

  /**
   * Binds an already inflated activity_share_theme_card root with the default component.
   */
  public static ActivityShareThemeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityShareThemeCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id tells DataBindingUtil which binding class to create.
    return (ActivityShareThemeCardBinding)bind(component, view, R.layout.activity_share_theme_card);
  }

  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is tied to R.layout.activity_share_theme_card.
    return (ActivityShareThemeCardBinding)inflateInternal(inflater, R.layout.activity_share_theme_card, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityShareThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with no parent and attachToRoot false.
    return (ActivityShareThemeCardBinding)inflateInternal(inflater, R.layout.activity_share_theme_card, null, false, component);
  }
}
