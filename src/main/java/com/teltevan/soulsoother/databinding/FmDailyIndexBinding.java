/*
 * Exposes the views of the fm_daily_index layout: one included network empty-state binding, a
 * RecyclerView and a RunningView, each set once by the constructor. The static factories inflate
 * fm_daily_index, with or without a parent, or attach to a view that already exists. All of them
 * go through inflateInternal or bind with that layout id and cast the result to this type. The
 * component-free overloads pass on DataBindingUtil's default component to the deprecated
 * overloads.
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

public abstract class FmDailyIndexBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * _localFieldCount is how many observed slots the subclass uses; the three views come already
   * resolved.
   */
  protected FmDailyIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyNetworkBinding emptyNetwork, RecyclerView recyclerView, RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyNetwork = emptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmDailyIndexBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDailyIndexBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation with a null parent and no attach leaves the root detached and without parent
    // layout params.
    return (FmDailyIndexBinding)inflateInternal(inflater, R.layout.fm_daily_index, null, false, component);
  }

  @NonNull
  public static FmDailyIndexBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDailyIndexBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FmDailyIndexBinding)inflateInternal(inflater, R.layout.fm_daily_index, parent, attachToParent, component);
  }

  public static FmDailyIndexBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmDailyIndexBinding bindView(@NonNull View view, @Nullable
      Object component) {
    // bind uses the fm_daily_index layout id, so the view must be the root of that layout for the
    // cast to succeed.
    return (FmDailyIndexBinding)bind(component, view, R.layout.fm_daily_index);
  }
}
