/*
 * Declares typed view fields for the select-album layout and the static entry points that create a
 * binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_select_album. Every bind overload wraps a view of that layout that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component. A subclass
 * supplies the views through the protected constructor.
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
import com.ruffian.library.widget.REditText;

/**
 * All fields are final and set once in the constructor, so a binding's view references never
 * change after it is created.
 */
public abstract class ActivitySelectAlbumBinding extends ViewDataBinding {
  @NonNull
  public final REditText etSearch;

  /**
   * These three fields hold bindings of included layouts, not views; the views inside each include
   * are reached through that binding's own fields.
   */
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionCreate;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount, the number of fields the subclass observes for changes, goes straight to
   * ViewDataBinding; the other arguments are stored as given.
   */
  protected ActivitySelectAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etSearch, IncludeEmptyDataBinding includeEmptyData,
      IncludeLoadingBinding includeLoading, IncludeEmptyNetworkBinding includeEmptyNetwork,
      LinearLayout layoutActionBack, LinearLayout layoutActionCreate, LinearLayout layoutToolbar,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeEmptyData = includeEmptyData;
    this.includeLoading = includeLoading;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutActionBack = layoutActionBack;
    this.layoutActionCreate = layoutActionCreate;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null, it supplies layout parameters for the inflated root view, and with
    // attachToRoot true the view is also added to it.
    return ViewDataBinding.<ActivitySelectAlbumBinding>inflateInternal(inflater, R.layout.activity_select_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAlbumBinding>inflateInternal(inflater, R.layout.activity_select_album, null, false, component);
  }

  public static ActivitySelectAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_select_album layout.
    return (ActivitySelectAlbumBinding)bind(component, view, R.layout.activity_select_album);
  }
}
