/*
 * Declares the typed view fields of the network-image screen and the static factories that create
 * its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_network_image layout, and the bind overloads hand an already-inflated view to the base
 * bind with the same layout id. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated forms, which take the component explicitly.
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
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A subclass sets every field once in its constructor; the fields are final, so the views are
 * fixed for the binding's life.
 */
public abstract class ActivityNetworkImageBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutActionBack;
  // Same view as layoutActionBack, under the name callers use.
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixViewPager viewPager;

  /**
   * Receives the views in field order. _localFieldCount is how many observable objects the
   * subclass tracks, and ActivityNetworkImageBindingImpl passes 0.
   */
  protected ActivityNetworkImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionBack, LinearLayout layoutToolbar, MagicIndicator magicIndicator,
      TextView tvTitle, FixViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBack = layoutActionBack;
    // Both final fields take the same argument, so the two names always refer to one view object.
    this.btnBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it. With attachToRoot false,
    // a non-null root is used only to resolve the root view's layout params.
    return ViewDataBinding.<ActivityNetworkImageBinding>inflateInternal(inflater, R.layout.activity_network_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetworkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and its XML layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<ActivityNetworkImageBinding>inflateInternal(inflater, R.layout.activity_network_image, null, false, component);
  }

  public static ActivityNetworkImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the binding class for activity_network_image
    // before the cast.
    return (ActivityNetworkImageBinding)bind(component, view, R.layout.activity_network_image);
  }
}
