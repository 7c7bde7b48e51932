/*
 * Declares the catalogue dialog's fields: two nested bindings for the included loading and
 * empty-network layouts, a create-catalogue row and a RecyclerView. Three of them also have a
 * second field name that holds the same reference. The static inflate and bind overloads all
 * target R.layout.dialog_catalogue.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;

/**
 * Callers hold this abstract type; a subclass supplies every field through the protected
 * constructor.
 */
public abstract class DialogCatalogueBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; its views are reached through its own fields or its root.
   */
  @NonNull
  public final IncludeLoadingBinding loadingBinding;
  // Same view as loadingBinding, under the name callers use.
  public final IncludeLoadingBinding loadingLayout;

  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetworkBinding;
  // Same view as emptyNetworkBinding, under the name callers use.
  public final IncludeEmptyNetworkBinding errorLayout;

  @NonNull
  public final LinearLayout layoutCreateCatalog;
  // Same view as layoutCreateCatalog, under the name callers use.
  public final LinearLayout createCatalogAction;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each alias shares the passed object, so loadingLayout, errorLayout and createCatalogAction
   * never differ from loadingBinding, emptyNetworkBinding and layoutCreateCatalog.
   */
  protected DialogCatalogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLoadingBinding loadingBinding, IncludeEmptyNetworkBinding emptyNetworkBinding,
      LinearLayout layoutCreateCatalog, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBinding = loadingBinding;
    this.loadingLayout = loadingBinding;
    this.emptyNetworkBinding = emptyNetworkBinding;
    this.errorLayout = emptyNetworkBinding;
    this.layoutCreateCatalog = layoutCreateCatalog;
    this.createCatalogAction = layoutCreateCatalog;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with the default component, no parent and no attaching.
   */
  @NonNull
  public static DialogCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCatalogueBinding>inflateInternal(inflater, R.layout.dialog_catalogue, null, false, component);
  }

  /**
   * The root is added to the given parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCatalogueBinding>inflateInternal(inflater, R.layout.dialog_catalogue, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from dialog_catalogue instead of inflating a new one.
   */
  public static DialogCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCatalogueBinding)bind(component, view, R.layout.dialog_catalogue);
  }
}
