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

  @NonNull
  public final ImageView ivCardStyle;

  @NonNull
  public final ImageView ivCardTextFont;

  @NonNull
  public final ImageView ivCardTextStyle;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final RelativeLayout layoutCardStyle;

  @NonNull
  public final RelativeLayout layoutCardTextFont;

  @NonNull
  public final RelativeLayout layoutCardTextStyle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutViewPaper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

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
    this.ivCardStyle = ivCardStyle;
    this.ivCardTextFont = ivCardTextFont;
    this.ivCardTextStyle = ivCardTextStyle;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutCardStyle = layoutCardStyle;
    this.layoutCardTextFont = layoutCardTextFont;
    this.layoutCardTextStyle = layoutCardTextStyle;
    this.layoutContent = layoutContent;
    this.layoutHead = layoutHead;
    this.layoutToolbar = layoutToolbar;
    this.layoutViewPaper = layoutViewPaper;
    this.scrollView = scrollView;
    this.tvAuthorName = tvAuthorName;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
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
