/*
 * Gives typed access to the single IndexViewPager of the activity_classify layout, with static
 * helpers that either inflate that layout or bind a tree already inflated from it, all ending in
 * the base class's inflateInternal or bind with R.layout.activity_classify.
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
import com.teltevan.soulsoother.view.IndexViewPager;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final IndexViewPager viewPager;

  /**
   * _localFieldCount is the number of observed local fields the base class tracks; the subclass
   * passes 0.
   */
  protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityClassifyBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no container layout params until the caller adds it to one.
    return inflateViewUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassifyBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through: true adds the root to parent, false uses parent only for
    // layout params.
    return inflateViewWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityClassifyBinding)inflateInternal(inflater, R.layout.activity_classify, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflateViewUnattached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityClassifyBinding)inflateInternal(inflater, R.layout.activity_classify, null, false, bindingComponent);
  }

  public static ActivityClassifyBinding bindView(@NonNull View view) {
    // Wraps a view already inflated from activity_classify instead of inflating a new tree; the
    // view must come from that layout.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityClassifyBinding)bind(bindingComponent, view, R.layout.activity_classify);
  }
}
