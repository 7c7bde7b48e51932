/*
 * Exposes the views of the fm_comment layout as final typed fields, including a MyRecyclerView, a
 * FrameLayout that holds three included layouts, and the nested bindings for those empty-network,
 * loading and empty-comment includes. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fm_comment, and bind ends in ViewDataBinding.bind
 * with the same id. A subclass locates the views and child bindings and passes them into the
 * protected constructor, which only stores them.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.MyRecyclerView;

public abstract class FmCommentBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position, so a subclass must keep this exact order: the three child
   * bindings first, then the nav image, action row, frame, list and comment text.
   */
  protected FmCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyNetworkBinding includeEmptyNetwork, IncludeLoadingBinding includeLoading,
      IncludeEmptyCommentBinding includeEmptyComment, ImageView ivNav, LinearLayout layoutAction,
      FrameLayout frameLayout, MyRecyclerView recyclerView, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first three fields are child bindings, not views; each included layout's own views are
    // reached through them.
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.includeLoading = includeLoading;
    this.includeEmptyComment = includeEmptyComment;
    this.ivNav = ivNav;
    this.layoutAction = layoutAction;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
  }

  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final IncludeLoadingBinding includeLoading;

  @NonNull
  public final IncludeEmptyCommentBinding includeEmptyComment;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * frameLayout is the only view field not found by id; the subclass takes it from slot 1, the
   * parent of the includes.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the root element's layout parameters are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  public static FmCommentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FmCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here decides which binding class the library
    // builds.
    return (FmCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_comment, parent,
        attachToParent, bindingComponent);
  }

  /**
   * Inflate the view and initialize the DataBinding
   */
  @NonNull
  @Deprecated
  public static FmCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FmCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fm_comment, null,
        false, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from fm_comment; the default component is passed
   * along.
   */
  public static FmCommentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view and initialize the DataBinding.
   */
  @Deprecated
  public static FmCommentBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FmCommentBinding)bind(bindingComponent, view, R.layout.fm_comment);
  }
}
