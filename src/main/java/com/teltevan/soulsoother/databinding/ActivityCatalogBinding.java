/*
 * Exposes typed references to the views of the activity_catalog layout and offers static ways to
 * get an instance, either by inflating that layout or by binding a tree already inflated from it.
 * Every inflate helper ends in the base class's inflateInternal and every bind helper in bind,
 * each with R.layout.activity_catalog and, unless one is given, the default binding component.
 * Four alias fields point at existing views, so callers can use either name.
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
import com.teltevan.soulsoother.view.RunningView;

public abstract class ActivityCatalogBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding emptyDataLayout;

  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetworkLayout;
  // Same view as emptyNetworkLayout, under the name callers use.
  public final IncludeEmptyNetworkBinding layoutLoadFailed;

  @NonNull
  public final LinearLayout layoutActionAddCatalog;
  // Same view as layoutActionAddCatalog, under the name callers use.
  public final LinearLayout ivAdd;

  @NonNull
  public final LinearLayout layoutActionBack;
  // Same view as layoutActionBack, under the name callers use.
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;
  // Same view as runningView, under the name callers use.
  public final RunningView loadingView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields. Each alias is
   * assigned from the same argument as its primary field and both are final, so a pair can never
   * come to differ.
   */
  protected ActivityCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding emptyDataLayout, IncludeEmptyNetworkBinding emptyNetworkLayout,
      LinearLayout layoutActionAddCatalog, LinearLayout layoutActionBack,
      LinearLayout layoutToolbar, RecyclerView recyclerView, RunningView runningView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataLayout = emptyDataLayout;
    this.emptyNetworkLayout = emptyNetworkLayout;
    this.layoutLoadFailed = emptyNetworkLayout;
    this.layoutActionAddCatalog = layoutActionAddCatalog;
    this.ivAdd = layoutActionAddCatalog;
    this.layoutActionBack = layoutActionBack;
    this.ivBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.loadingView = runningView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCatalogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflateViewUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCatalogBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params, and a null parent behaves like inflateView.
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityCatalogBinding)inflateInternal(inflater, R.layout.activity_catalog, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCatalogBinding inflateViewUnattached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCatalogBinding)inflateInternal(inflater, R.layout.activity_catalog, null, false, bindingComponent);
  }

  public static ActivityCatalogBinding bindView(@NonNull View view) {
    // Binds an existing view instead of inflating; the view must come from activity_catalog for
    // the cast in bindViewWithComponent to hold.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatalogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCatalogBinding)bind(bindingComponent, view, R.layout.activity_catalog);
  }
}
