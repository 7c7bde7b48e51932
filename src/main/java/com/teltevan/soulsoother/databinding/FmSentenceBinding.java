/*
 * Holds typed references to the views of the fm_sentence layout and gives static factories that
 * either inflate that layout or wrap a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fm_sentence, and both bind overloads end in the
 * library's bind lookup for the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the protected
 * constructor, which a concrete subclass calls with views it has already located, so callers can
 * read them right after inflation.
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
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;
import com.ruffian.library.widget.RLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FmSentenceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivDeploy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutDeploy;

  @NonNull
  public final RLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutToolbar;
  // Same view as layoutToolbar, under the name callers use.
  public final LinearLayout headerView;
  // Same view as layoutToolbar, under the name callers use.
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * ViewDataBinding must be initialised first with the component, root and observed-field count;
   * then each located view is stored, and layoutToolbar is written to three fields, so all three
   * names refer to one LinearLayout.
   */
  protected FmSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView ivDeploy, ImageView ivSearch, RelativeLayout layoutCategory,
      LinearLayout layoutDeploy, RLinearLayout layoutSearch, LinearLayout layoutToolbar,
      LinearLayout llRight, MagicIndicator magicIndicator, TextView tvTitle,
      FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivDeploy = ivDeploy;
    this.ivSearch = ivSearch;
    this.layoutCategory = layoutCategory;
    this.layoutDeploy = layoutDeploy;
    this.layoutSearch = layoutSearch;
    this.layoutToolbar = layoutToolbar;
    this.headerView = layoutToolbar;
    this.headerLayout = layoutToolbar;
    this.llRight = llRight;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FmSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmSentenceBinding>inflateInternal(inflater, R.layout.fm_sentence, null, false, bindingComponent);
  }

  @NonNull
  public static FmSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with a null root there is no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmSentenceBinding>inflateInternal(inflater, R.layout.fm_sentence, root, attachToRoot, bindingComponent);
  }

  public static FmSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this view and layout id; the cast assumes
    // the view was inflated from fm_sentence.
    return (FmSentenceBinding)bind(component, view, R.layout.fm_sentence);
  }
}
