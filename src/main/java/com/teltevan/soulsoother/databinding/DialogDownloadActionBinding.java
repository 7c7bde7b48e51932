/*
 * Holds the two TextViews of R.layout.dialog_download_action as final fields set once by the
 * protected constructor. Four inflate overloads create the layout and its binding together. Two
 * bind overloads wrap a view that was already inflated from that layout. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(),
 * so both routes end in inflateInternal or the superclass bind.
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

public abstract class DialogDownloadActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final TextView tvSaveToWallpaper;

  protected DialogDownloadActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSaveToAlbum, TextView tvSaveToWallpaper) {
    // The superclass records the component, root view and local field count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSaveToAlbum = tvSaveToAlbum;
    this.tvSaveToWallpaper = tvSaveToWallpaper;
  }

  @NonNull
  public static DialogDownloadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadActionBinding>inflateInternal(inflater, R.layout.dialog_download_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDownloadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDownloadActionBinding>inflateInternal(inflater, R.layout.dialog_download_action, null, false, component);
  }

  public static DialogDownloadActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, which must be the root of a dialog_download_action layout.
    return (DialogDownloadActionBinding)bind(component, view, R.layout.dialog_download_action);
  }
}
