/*
 * Holds the view handles of the fm_task_list layout: two included bindings, a RecyclerView and a
 * RunningView. It also offers static ways to create or attach a binding for that layout. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fm_task_list, and every
 * bind overload reaches the base bind with that id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FmTaskListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  protected FmTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView, RunningView runningView) {
    // _localFieldCount goes to the base class as the number of observed fields; the four handles
    // are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmTaskListBinding>inflateInternal(inflater, R.layout.fm_task_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FmTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmTaskListBinding>inflateInternal(inflater, R.layout.fm_task_list, null, false, component);
  }

  public static FmTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds the binding for this view and the fm_task_list layout id, and the
    // result is cast to this type.
    return (FmTaskListBinding)bind(component, view, R.layout.fm_task_list);
  }
}
