/*
 * Declares the compress dialog's binding, whose only view field is a PictureSpinView, plus static
 * factories that inflate R.layout.dialog_compress or bind a view already inflated from it.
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
import com.teltevan.soulsoother.view.PictureSpinView;

/**
 * Callers hold this abstract type; a subclass fills the field.
 */
public abstract class DialogCompressBinding extends ViewDataBinding {
  @NonNull
  public final PictureSpinView pictureSpinView;

  /**
   * Only subclasses call this; the view is stored as given.
   */
  protected DialogCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureSpinView pictureSpinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureSpinView = pictureSpinView;
  }

  /**
   * Inflates with the default component, no parent and no attaching.
   */
  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCompressBinding>inflateInternal(inflater, R.layout.dialog_compress, null, false, component);
  }

  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root is added to the given parent only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCompressBinding>inflateInternal(inflater, R.layout.dialog_compress, root, attachToRoot, component);
  }

  public static DialogCompressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from dialog_compress.
   */
  @Deprecated
  public static DialogCompressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCompressBinding)bind(component, view, R.layout.dialog_compress);
  }
}
