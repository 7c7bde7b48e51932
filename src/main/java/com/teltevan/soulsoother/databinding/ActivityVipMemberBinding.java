/*
 * Declares the typed view fields of the VIP member layout, plus static entry points that inflate
 * that layout or bind an existing view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_vip_member. The concrete subclass
 * fills the final fields through the protected constructor.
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

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.NoScrollGridView;

/**
 * Base type that callers hold; its fields are final and set once in the constructor.
 */
public abstract class ActivityVipMemberBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollGridView gridView;

  /**
   * A nested binding for the included error layout, not a view; the views inside the include are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeLoadMemberItemErrorBinding includeErrorBinding;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvMemberExpiryTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this. Arguments are stored as given, so they must already be cast to the
   * right views.
   */
  protected ActivityVipMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollGridView gridView, IncludeLoadMemberItemErrorBinding includeErrorBinding,
      LinearLayout layoutActionBack, LinearLayout layoutToolbar, TextView tvMemberExpiryTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.includeErrorBinding = includeErrorBinding;
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.tvMemberExpiryTips = tvMemberExpiryTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, null, false, component);
  }

  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to that parent.
   */
  @Deprecated
  @NonNull
  public static ActivityVipMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipMemberBinding>inflateInternal(inflater, R.layout.activity_vip_member, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from activity_vip_member instead of inflating a new one.
   */
  public static ActivityVipMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static ActivityVipMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipMemberBinding)bind(component, view, R.layout.activity_vip_member);
  }
}
