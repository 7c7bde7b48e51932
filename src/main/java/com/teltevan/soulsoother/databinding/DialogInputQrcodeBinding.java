/*
 * Declares the binding for the QR code input dialog. It exposes a check box, three edit fields and
 * three text views as final fields, with each edit field paired by name with a text view (first,
 * second, third). Static inflate and bind overloads create or attach an instance for
 * R.layout.dialog_input_qrcode through ViewDataBinding. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads, so every
 * path reaches inflateInternal or bind with this layout id.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogInputQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final EditText editThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Takes the check box first, then the three edit fields, then the three text views, and stores
   * each in the field of the same name. A subclass must pass views in exactly this order, because
   * swapping two EditText or two TextView arguments still compiles.
   */
  protected DialogInputQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText editFirst, EditText editSecond, EditText editThird,
      TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.editThird = editThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @NonNull
  public static DialogInputQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root element's layout params are
    // ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputQrcodeBinding>inflateInternal(inflater, R.layout.dialog_input_qrcode, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInputQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is set, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogInputQrcodeBinding>inflateInternal(inflater, R.layout.dialog_input_qrcode, root, attachToRoot, bindingComponent);
  }

  public static DialogInputQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputQrcodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Works only when view is the root of a dialog_input_qrcode layout, because the result is cast
    // to this type.
    return (DialogInputQrcodeBinding)bind(bindingComponent, view, R.layout.dialog_input_qrcode);
  }
}
