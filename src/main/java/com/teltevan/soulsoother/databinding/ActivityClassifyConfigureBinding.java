/*
 * Holds typed references to three LinearLayouts, two TagContainerLayouts and a TextView of the
 * activity_classify_configure layout. Static helpers either inflate that layout or bind an
 * existing tree from it, each reaching the base class's inflateInternal or bind with
 * R.layout.activity_classify_configure and the default binding component unless one is given.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.teltevan.soulsoother.R;

public abstract class ActivityClassifyConfigureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutActionDone;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TagContainerLayout tagView1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow alphabetical field order; three LinearLayouts and two TagContainerLayouts sit
   * side by side, so a subclass that swaps any of them still compiles but wires the wrong view.
   */
  protected ActivityClassifyConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActionBack, LinearLayout layoutActionDone,
      LinearLayout layoutToolbar, TagContainerLayout tagView, TagContainerLayout tagView1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    this.layoutActionDone = layoutActionDone;
    this.layoutToolbar = layoutToolbar;
    this.tagView = tagView;
    this.tagView1 = tagView1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityClassifyConfigureBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container layout params until the caller adds
    // it somewhere.
    return inflateViewUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyConfigureBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyConfigureBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (ActivityClassifyConfigureBinding)inflateInternal(inflater, R.layout.activity_classify_configure, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyConfigureBinding inflateViewUnattached(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityClassifyConfigureBinding)inflateInternal(inflater, R.layout.activity_classify_configure, null, false, bindingComponent);
  }

  public static ActivityClassifyConfigureBinding bindView(@NonNull View view) {
    // Binds a view that was already inflated from activity_classify_configure instead of inflating
    // anew.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyConfigureBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityClassifyConfigureBinding)bind(bindingComponent, view, R.layout.activity_classify_configure);
  }
}
