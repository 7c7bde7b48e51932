/*
 * Gives typed access to the fm_classify_common_list layout: a RecyclerView plus three nested
 * bindings for included loading, empty-network and empty-data layouts. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fm_classify_common_list, and bind ends in
 * ViewDataBinding.bind with the same id. A subclass passes the located view and child bindings
 * into the protected constructor, which only stores them.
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

public abstract class FmClassifyCommonListBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position, so a subclass must pass the child bindings in exactly this
   * order: empty data, loading, empty network, then the list.
   */
  protected FmClassifyCommonListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeEmptyDataBinding includeEmptyData,
      IncludeLoadingBinding includeLoading, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each include field is a child binding rather than a view; its own views are reached through
    // it.
    this.includeEmptyData = includeEmptyData;
    this.includeLoading = includeLoading;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmClassifyCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the root element's layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmClassifyCommonListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FmClassifyCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here decides which binding class the library
    // builds.
    return (FmClassifyCommonListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_classify_common_list,
        parent, attachToParent, bindingComponent);
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmClassifyCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FmClassifyCommonListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_classify_common_list,
        null, false, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from fm_classify_common_list; the default
   * component is passed along.
   */
  public static FmClassifyCommonListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view and initialize the DataBinding.
   */
  @Deprecated
  public static FmClassifyCommonListBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FmClassifyCommonListBinding)bind(bindingComponent, view, R.layout.fm_classify_common_list);
  }
}
