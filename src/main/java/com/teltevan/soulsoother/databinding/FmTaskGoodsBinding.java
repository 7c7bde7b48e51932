/*
 * Holds the view handles of the fm_task_goods layout: two included bindings, a RecyclerView and a
 * RunningView. It also offers static ways to create or attach a binding for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fm_task_goods, and every
 * bind overload ends in the base bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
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

public abstract class FmTaskGoodsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  protected FmTaskGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView, RunningView runningView) {
    // _localFieldCount tells the base class how many observed fields the concrete subclass tracks;
    // the handles below are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmTaskGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null only if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmTaskGoodsBinding>inflateInternal(inflater, R.layout.fm_task_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FmTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmTaskGoodsBinding>inflateInternal(inflater, R.layout.fm_task_goods, null, false, component);
  }

  public static FmTaskGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmTaskGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding from the view and the fm_task_goods layout id, and the
    // result is cast to this type.
    return (FmTaskGoodsBinding)bind(component, view, R.layout.fm_task_goods);
  }
}
