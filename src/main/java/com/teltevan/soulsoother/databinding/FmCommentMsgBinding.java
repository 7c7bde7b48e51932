/*
 * Gives typed access to the views of the fm_comment_msg layout. These are the two included
 * empty-state bindings, a RecyclerView and a RunningView, each set once by the constructor. The
 * static inflateView and bindView factories either inflate that layout or attach to a view that is
 * already inflated. Every one of them ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fm_comment_msg and casts the result to this type. Overloads without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads that take one.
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

public abstract class FmCommentMsgBinding extends ViewDataBinding {
  @NonNull
  public final IncludeEmptyNetworkBinding emptyNetwork;

  @NonNull
  public final IncludeEmptyCommentBinding emptyComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The four views arrive
   * already resolved from the inflated layout.
   */
  protected FmCommentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyNetworkBinding emptyNetwork, IncludeEmptyCommentBinding emptyComment,
      RecyclerView recyclerView, RunningView runningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyNetwork = emptyNetwork;
    this.emptyComment = emptyComment;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
  }

  @NonNull
  public static FmCommentMsgBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent container.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCommentMsgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FmCommentMsgBinding)inflateInternal(inflater, R.layout.fm_comment_msg, null, false, component);
  }

  @NonNull
  public static FmCommentMsgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmCommentMsgBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FmCommentMsgBinding)inflateInternal(inflater, R.layout.fm_comment_msg, parent, attachToParent, component);
  }

  public static FmCommentMsgBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmCommentMsgBinding bindView(@NonNull View view, @Nullable
      Object component) {
    // bind receives the fm_comment_msg layout id so that the binding it creates matches this type,
    // which makes the cast valid.
    return (FmCommentMsgBinding)bind(component, view, R.layout.fm_comment_msg);
  }
}
