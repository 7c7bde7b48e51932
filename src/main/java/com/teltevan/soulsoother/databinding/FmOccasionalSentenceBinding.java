/*
 * Holds typed references for the fm_occasional_sentence layout: two nested bindings for included
 * layouts, a ViewPagerRecyclerView and a RunningView. It has the same inflate and bind entry
 * points as the other bindings in this package. The included layouts are exposed as bindings
 * rather than views, so callers reach their inner views through includeEmptyData and
 * includeEmptyNetwork.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;
import com.teltevan.soulsoother.view.ViewPagerRecyclerView;

public abstract class FmOccasionalSentenceBinding extends ViewDataBinding {
  /**
   * Both include fields are child bindings. The subclass links them to this binding, so rebinding
   * and the lifecycle owner are passed on to them.
   */
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final ViewPagerRecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * The subclass passes a local field count of 2, one slot for each included binding.
   */
  protected FmOccasionalSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeEmptyDataBinding includeEmptyData,
      IncludeEmptyNetworkBinding includeEmptyNetwork, ViewPagerRecyclerView recyclerView,
      RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or the next one, always with
    // R.layout.fm_occasional_sentence.
    return ViewDataBinding.<FmOccasionalSentenceBinding>inflateInternal(inflater, R.layout.fm_occasional_sentence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FmOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FmOccasionalSentenceBinding>inflateInternal(inflater, R.layout.fm_occasional_sentence, null, false, component);
  }

  public static FmOccasionalSentenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmOccasionalSentenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the result is cast to this type.
    return (FmOccasionalSentenceBinding)bind(component, view, R.layout.fm_occasional_sentence);
  }
}
