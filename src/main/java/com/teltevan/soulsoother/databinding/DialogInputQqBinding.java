/*
 * Declares the binding for the QQ input dialog. It exposes the layout's edit field under two
 * names, etQQ and etQq, both set to the same view, together with title, cancel and save text
 * views. Static inflate and bind overloads create or attach an instance for
 * R.layout.dialog_input_qq. The overloads without a component fill in DataBindingUtil's default
 * and forward to the deprecated overloads.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogInputQqBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQQ;
  // Same view as etQQ, under the name callers use.
  public final EditText etQq;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only one EditText is passed in, and it is assigned to both etQQ and etQq, so a change made
   * through either name affects the same view.
   */
  protected DialogInputQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQQ, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQQ = etQQ;
    this.etQq = etQQ;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputQqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputQqBinding>inflateInternal(inflater, R.layout.dialog_input_qq, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInputQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is optional. When attachToRoot is false it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputQqBinding>inflateInternal(inflater, R.layout.dialog_input_qq, root, attachToRoot, bindingComponent);
  }

  public static DialogInputQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputQqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a dialog_input_qq layout.
    return (DialogInputQqBinding)bind(bindingComponent, view, R.layout.dialog_input_qq);
  }
}
