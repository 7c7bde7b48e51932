/*
 * Holds the views of the fm_common_list layout: the includes for empty data and for network
 * trouble, a RecyclerView and a RunningView, each assigned once in the constructor. The static
 * factories either inflate fm_common_list, optionally into a parent, or attach to an existing
 * view. Each route goes through inflateInternal or bind with that layout id, and the result is
 * cast to this type. The overloads without a component use DataBindingUtil's default one and
 * delegate to the deprecated component-taking overloads.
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

public abstract class FmCommonListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding emptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * The four views come in already resolved, and _localFieldCount tells the base class how many
   * observed slots the subclass keeps.
   */
  protected FmCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding emptyData, IncludeEmptyNetworkBinding emptyNetwork,
      RecyclerView recyclerView, RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyData = emptyData;
    this.emptyNetwork = emptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmCommonListBinding inflateView(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root that has no parent layout
    // params.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCommonListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FmCommonListBinding)inflateInternal(inflater, R.layout.fm_common_list, null, false, component);
  }

  @NonNull
  public static FmCommonListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCommonListBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FmCommonListBinding)inflateInternal(inflater, R.layout.fm_common_list, parent, attachToParent, component);
  }

  public static FmCommonListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmCommonListBinding bindView(@NonNull View view, @Nullable
      Object component) {
    // The layout id passed to bind selects a binding for fm_common_list, so the cast holds only
    // for a root of that layout.
    return (FmCommonListBinding)bind(component, view, R.layout.fm_common_list);
  }
}
