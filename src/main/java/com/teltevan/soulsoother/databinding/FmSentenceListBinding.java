/*
 * Holds typed references to the fm_sentence_list layout: a SwipeRefreshLayout, a RecyclerView, a
 * TextView, a RunningView and the bindings of two included layouts. Four of these references are
 * also published under a second name that points at the same object, so code using either name
 * reaches the same view. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.fm_sentence_list and the bind overloads to the library lookup for that id. The ones
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;

public abstract class FmSentenceListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;
  // Same view as includeEmptyData, under the name callers use.
  public final IncludeEmptyDataBinding layoutEmpty;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;
  // Same view as includeEmptyNetwork, under the name callers use.
  public final IncludeEmptyNetworkBinding layoutError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;
  // Same view as runningView, under the name callers use.
  public final RunningView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  // Same view as swipeRefreshLayout, under the name callers use.
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvUpdateCount;

  /**
   * Four parameters are each stored twice, under the layout name and under the alias; since both
   * fields are final, the two names of a pair can never point at different objects.
   */
  protected FmSentenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      RecyclerView recyclerView, RunningView runningView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvUpdateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.layoutEmpty = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.layoutError = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.loadingView = runningView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.refreshLayout = swipeRefreshLayout;
    this.tvUpdateCount = tvUpdateCount;
  }

  @NonNull
  public static FmSentenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmSentenceListBinding>inflateInternal(inflater, R.layout.fm_sentence_list, null, false, bindingComponent);
  }

  @NonNull
  public static FmSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; with a null root the flag has
    // nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmSentenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FmSentenceListBinding>inflateInternal(inflater, R.layout.fm_sentence_list, root, attachToRoot, bindingComponent);
  }

  public static FmSentenceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmSentenceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library finds or creates the binding for this view; the cast assumes the view came from
    // fm_sentence_list.
    return (FmSentenceListBinding)bind(component, view, R.layout.fm_sentence_list);
  }
}
