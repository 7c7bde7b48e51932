/*
 * Holds typed references to the views of the activity_select_topic layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The concrete subclass then locates each view and passes it through the protected constructor
 * into the final fields. The three include fields are bindings of nested layouts in their own
 * right, so their views are reached through a second field access.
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

public abstract class ActivitySelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final REditText etSearch;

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
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and ActivitySelectTopicBindingImpl passes 3, one per included
   * binding.
   */
  protected ActivitySelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText etSearch, IncludeEmptyDataBinding includeEmptyData,
      IncludeLoadingBinding includeLoading, IncludeEmptyNetworkBinding includeEmptyNetwork,
      LinearLayout layoutActionBack, LinearLayout layoutActionCreate,
      LinearLayout layoutToolbar, RecyclerView recyclerView, TextView tvTitle) {
    super( _bindingComponent, _root, _localFieldCount);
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
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that uses the process-wide default DataBindingComponent and, through the
    // two-argument overload, inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, a non-null root supplies layout parameters for the inflated top
    // view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged; passing null means no custom binding
    // component is used.
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTopicBinding>inflateInternal(inflater, R.layout.activity_select_topic, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_select_topic, such as an activity content view,
   * instead of inflating a new copy.
   */
  public static ActivitySelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_select_topic, so the returned binding is of
    // this type.
    return (ActivitySelectTopicBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_topic);
  }
}
