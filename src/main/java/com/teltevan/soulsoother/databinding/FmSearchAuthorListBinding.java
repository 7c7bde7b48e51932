/*
 * Typed handle on the fm_search_author_list layout: a recycler view, a RunningView, and two
 * included layouts for the empty-data and empty-network states, each exposed as its own binding
 * object. Static inflate and bind methods create it. The overloads without a component fill in the
 * default one and forward to those that inflate R.layout.fm_search_author_list or bind an existing
 * tree of that layout. The generated subclass supplies the objects through the protected
 * constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;

public abstract class FmSearchAuthorListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * The include parameters are binding objects, not views, so the views inside them are reached
   * through includeEmptyData and includeEmptyNetwork.
   */
  protected FmSearchAuthorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView, RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmSearchAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmSearchAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; component may be null.
    return ViewDataBinding.<FmSearchAuthorListBinding>inflateInternal(inflater, R.layout.fm_search_author_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FmSearchAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmSearchAuthorListBinding>inflateInternal(inflater, R.layout.fm_search_author_list, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one.
   */
  public static FmSearchAuthorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSearchAuthorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an fm_search_author_list tree.
    return (FmSearchAuthorListBinding)bind(component, view, R.layout.fm_search_author_list);
  }
}
