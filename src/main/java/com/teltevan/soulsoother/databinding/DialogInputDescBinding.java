/*
 * Declares the binding for the description input dialog. It exposes the layout's edit field and
 * its title, cancel and save text views as final fields. Its static inflate and bind overloads
 * create or attach an instance for R.layout.dialog_input_desc through ViewDataBinding. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads, so every path ends in inflateInternal or bind.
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

public abstract class DialogInputDescBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views they have already found in the inflated layout. _localFieldCount is how
   * many observable fields the subclass watches.
   */
  protected DialogInputDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the LayoutInflater ignores any layout
    // params on the root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputDescBinding>inflateInternal(inflater, R.layout.dialog_input_desc, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInputDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the LayoutInflater adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputDescBinding>inflateInternal(inflater, R.layout.dialog_input_desc, root, attachToRoot, bindingComponent);
  }

  public static DialogInputDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputDescBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a dialog_input_desc layout.
    return (DialogInputDescBinding)bind(bindingComponent, view, R.layout.dialog_input_desc);
  }
}
