/*
 * Exposes the views of the fm_classify layout as final typed fields, among them a RecyclerView, an
 * IndexViewPager, a RunningView and a nested binding for an included empty-network layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fm_classify, and bind
 * ends in ViewDataBinding.bind with the same id. A subclass supplies every field value through the
 * protected constructor, so callers reach the views without findViewById.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.IndexViewPager;
import com.teltevan.soulsoother.view.RunningView;

public abstract class FmClassifyBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position, so a subclass must pass them in exactly this order,
   * whatever order the views have in the tree.
   */
  protected FmClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyNetworkBinding includeEmptyNetwork, LinearLayout layoutContent,
      LinearLayout layoutToolbar, RecyclerView recyclerView, RunningView runningView,
      TextView tvTitle, IndexViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // includeEmptyNetwork is a whole child binding, not a view; the included layout's own views
    // are reached through it.
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final IndexViewPager viewPager;

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the root element's layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false only uses parent to resolve the
    // root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here decides which binding class the library
    // builds.
    return (FmClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_classify, parent,
        attachToParent, bindingComponent);
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FmClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_classify, null,
        false, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from fm_classify; the default component is passed
   * along.
   */
  public static FmClassifyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view and initialize the DataBinding.
   */
  @Deprecated
  public static FmClassifyBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FmClassifyBinding)bind(bindingComponent, view, R.layout.fm_classify);
  }
}
