/*
 * Declares the binding for the nickname input dialog. It exposes the nickname edit field and its
 * title, cancel and save text views as final fields. Static inflate and bind overloads create or
 * attach an instance for R.layout.dialog_input_nickname. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal or ViewDataBinding.bind with this layout id.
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

public abstract class DialogInputNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come in already resolved from the inflated layout, and each one is stored once in a
   * final field. _localFieldCount tells the parent how many observable fields to track.
   */
  protected DialogInputNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputNicknameBinding>inflateInternal(inflater, R.layout.dialog_input_nickname, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. If it is given and attachToRoot is false, it is only used to build the
    // root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputNicknameBinding>inflateInternal(inflater, R.layout.dialog_input_nickname, root, attachToRoot, bindingComponent);
  }

  public static DialogInputNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputNicknameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view being the root of a dialog_input_nickname layout.
    return (DialogInputNicknameBinding)bind(bindingComponent, view, R.layout.dialog_input_nickname);
  }
}
