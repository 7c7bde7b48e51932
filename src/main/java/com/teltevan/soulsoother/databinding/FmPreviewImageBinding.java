/*
 * Exposes the single ImageView of the fm_preview_image layout as photoView. The static inflate and
 * bind overloads fill in DataBindingUtil's default component and end in inflateInternal or bind,
 * always with R.layout.fm_preview_image.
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

public abstract class FmPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoView;

  /**
   * The subclass passes a local field count of 0, since it observes no fields.
   */
  protected FmPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static FmPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmPreviewImageBinding>inflateInternal(inflater, R.layout.fm_preview_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FmPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with root null and attachToRoot false, leaving the caller to place the root view.
    return ViewDataBinding.<FmPreviewImageBinding>inflateInternal(inflater, R.layout.fm_preview_image, null, false, component);
  }

  public static FmPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class builds; the cast assumes it is this type.
    return (FmPreviewImageBinding)bind(component, view, R.layout.fm_preview_image);
  }
}
