/*
 * Holds typed references to the views of the fm_search_catalog_list layout: a RecyclerView, a
 * RunningView, and two included bindings for the empty-data and empty-network states. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that layout id,
 * filling in DataBindingUtil's default component when the caller gives none. A concrete subclass
 * hands the resolved views to the protected constructor.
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

public abstract class FmSearchCatalogListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding emptyDataBinding;

  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetworkBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * The local field count is passed straight to ViewDataBinding; the subclass passes 2, one slot
   * for each included binding it observes.
   */
  protected FmSearchCatalogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding emptyDataBinding, IncludeEmptyNetworkBinding emptyNetworkBinding,
      RecyclerView recyclerView, RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataBinding = emptyDataBinding;
    this.emptyNetworkBinding = emptyNetworkBinding;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmSearchCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with no parent, so the result is the same as inflate(inflater,
    // null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmSearchCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSearchCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmSearchCatalogListBinding>inflateInternal(inflater, R.layout.fm_search_catalog_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FmSearchCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<FmSearchCatalogListBinding>inflateInternal(inflater, R.layout.fm_search_catalog_list, null, false, component);
  }

  public static FmSearchCatalogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSearchCatalogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fm_search_catalog_list, because that
    // layout id decides which binding class is built.
    return (FmSearchCatalogListBinding)bind(component, view, R.layout.fm_search_catalog_list);
  }
}
