/*
 * Exposes the single ImageView of the fm_pic layout as photoView. Static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind, always with R.layout.fm_pic.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class FmPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoView;

  /**
   * The subclass passes a local field count of 0, and its onFieldChange reports false.
   */
  protected FmPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmPicBinding>inflateInternal(inflater, R.layout.fm_pic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FmPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<FmPicBinding>inflateInternal(inflater, R.layout.fm_pic, null, false, component);
  }

  public static FmPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds a tree inflated from fm_pic.
    return (FmPicBinding)bind(component, view, R.layout.fm_pic);
  }
}
