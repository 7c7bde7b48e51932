/*
 * Holds typed references to the views of fm_star_common_list: a SwipeRefreshLayout, a
 * RecyclerView, a RunningView and the bindings of two included layouts. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with R.layout.fm_star_common_list and the bind overloads
 * in the library lookup for that id. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;

public abstract class FmStarCommonListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The base class is initialised first; each reference is then stored exactly once, since this
   * layout's bindings carry no second names.
   */
  protected FmStarCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView, RunningView runningView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FmStarCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmStarCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmStarCommonListBinding>inflateInternal(inflater, R.layout.fm_star_common_list, null, false, bindingComponent);
  }

  @NonNull
  public static FmStarCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; a null root leaves nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmStarCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmStarCommonListBinding>inflateInternal(inflater, R.layout.fm_star_common_list, root, attachToRoot, bindingComponent);
  }

  public static FmStarCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmStarCommonListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fm_star_common_list.
    return (FmStarCommonListBinding)bind(component, view, R.layout.fm_star_common_list);
  }
}
