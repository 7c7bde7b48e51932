/*
 * Holds typed references to the sign-up user screen's views and its two included empty-state
 * bindings, and offers static factories that inflate that layout or bind a view already inflated
 * from it. Overloads without a component fill in DataBindingUtil's default component and forward
 * to the deprecated ones. Those pass R.layout.activity_sign_up_user to the base class and cast the
 * result to this type.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;

public abstract class ActivitySignUpUserBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain view, as is includeEmptyData
   * below.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; the base class keeps the root view and the count of observed fields.
   */
  protected ActivitySignUpUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeEmptyNetworkBinding includeEmptyNetwork, IncludeEmptyDataBinding includeEmptyData,
      LinearLayout layoutLoading, LinearLayout layoutContent, RecyclerView recyclerView,
      RunningView runningView, SwipeRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.includeEmptyData = includeEmptyData;
    this.layoutLoading = layoutLoading;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is left
   * unattached.
   */
  @NonNull
  public static ActivitySignUpUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the Object-component overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (ActivitySignUpUserBinding)inflateInternal(inflater, R.layout.activity_sign_up_user, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySignUpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySignUpUserBinding)inflateInternal(inflater, R.layout.activity_sign_up_user, null, false, component);
  }

  /**
   * Binds a view already inflated from the sign-up user layout, using the default component, which
   * stays null unless one has been set.
   */
  public static ActivitySignUpUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignUpUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for this layout id, and the cast relies on that id
    // mapping to this type.
    return (ActivitySignUpUserBinding)bind(component, view, R.layout.activity_sign_up_user);
  }
}
