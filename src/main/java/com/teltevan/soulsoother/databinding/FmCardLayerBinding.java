/*
 * Gives typed access to the two views of the fm_card_layer layout, a MagicIndicator and a
 * FixViewPager, and offers static factories that either inflate that layout or attach to a view
 * tree that already holds it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fm_card_layer, and bind ends in ViewDataBinding.bind with the same id. A subclass
 * locates the views and fills the final fields through the protected constructor, so callers never
 * search the tree themselves.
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
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FmCardLayerBinding extends ViewDataBinding {
  protected FmCardLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, FixViewPager viewPager) {
    // The view arguments arrive already located by the subclass; this class only stores them and
    // never looks anything up.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the root element's layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here decides which binding class the library
    // builds for the inflated tree.
    return (FmCardLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_card_layer, parent,
        attachToParent, bindingComponent);
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmCardLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FmCardLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_card_layer, null,
        false, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from fm_card_layer; the default component is
   * passed along.
   */
  public static FmCardLayerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view and initialize the DataBinding.
   */
  @Deprecated
  public static FmCardLayerBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FmCardLayerBinding)bind(bindingComponent, view, R.layout.fm_card_layer);
  }
}
