/*
 * Declares the typed views of the activity_search_author layout, including two nested bindings for
 * included layouts, plus static factories to inflate or bind it. Each factory without a component
 * argument forwards DataBindingUtil's default component to an overload that takes one. That
 * overload calls inflateInternal or bind with R.layout.activity_search_author and casts the
 * result. The constructor stores what it receives; the subclass finds the views, registers the
 * includes and drives rebinding.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.MyNestedScrollView;
import com.teltevan.soulsoother.view.RunningView;

public abstract class ActivitySearchAuthorBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  /**
   * This is a nested binding, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final IncludeEmptySearchDataBinding includeEmptySearchData;

  /**
   * Paired with includeEmptySearchData. The subclass forwards invalidation, the lifecycle owner
   * and pending-binding checks to both.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final LinearLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutUseHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TagContainerLayout tagView1;

  /**
   * Stores each argument unchanged. The subclass passes a _localFieldCount of 2, one for each
   * include it observes.
   */
  protected ActivitySearchAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, IncludeEmptySearchDataBinding includeEmptySearchData,
      IncludeEmptyNetworkBinding includeEmptyNetwork, LinearLayout layoutActionBack,
      LinearLayout layoutHistorySearch, LinearLayout layoutSearchResult, LinearLayout layoutToolbar,
      LinearLayout layoutUseHistory, RecyclerView recyclerView, RunningView runningView,
      MyNestedScrollView scrollView, TagContainerLayout tagView, TagContainerLayout tagView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.includeEmptySearchData = includeEmptySearchData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutActionBack = layoutActionBack;
    this.layoutHistorySearch = layoutHistorySearch;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutToolbar = layoutToolbar;
    this.layoutUseHistory = layoutUseHistory;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.scrollView = scrollView;
    this.tagView = tagView;
    this.tagView1 = tagView1;
  }

  @NonNull
  public static ActivitySearchAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the inflated view is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The deprecated overloads take the component as a plain Object and are the ones that actually
    // inflate the layout.
    return (ActivitySearchAuthorBinding)inflateInternal(inflater, R.layout.activity_search_author, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySearchAuthorBinding)inflateInternal(inflater, R.layout.activity_search_author, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_search_author rather than creating a new one.
   */
  public static ActivitySearchAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchAuthorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The component comes first in ViewDataBinding.bind, the reverse of this method's parameters.
    return (ActivitySearchAuthorBinding)bind(bindingComponent, view, R.layout.activity_search_author);
  }
}
