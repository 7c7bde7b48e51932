/*
 * Gives typed access to the four views of R.layout.dialog_font_download: a SquareImageView and
 * three TextViews. The protected constructor stores views handed in by a subclass after the
 * superclass has taken the component, root and local field count. Static inflate overloads build
 * the layout and its binding in one step. The bind overloads attach a binding to an existing root
 * view. Each short overload supplies DataBindingUtil.getDefaultComponent() to its deprecated form.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.SquareImageView;

public abstract class DialogFontDownloadBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order follows the field order, not the slot numbers used when the views are mapped.
   */
  protected DialogFontDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView imageView, TextView tvCancel, TextView tvDownload, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFontDownloadBinding>inflateInternal(inflater, R.layout.dialog_font_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is false and no container layout parameters
    // apply.
    return ViewDataBinding.<DialogFontDownloadBinding>inflateInternal(inflater, R.layout.dialog_font_download, null, false, component);
  }

  public static DialogFontDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFontDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFontDownloadBinding)bind(component, view, R.layout.dialog_font_download);
  }
}
