/*
 * Exposes the views of the R.layout.dialog_day_sign layout as final, non-null fields typed by
 * widget: a CardView, a RelativeLayout, a RadioGroup with two RadioButtons, a SignImageView, three
 * RTextViews and two TextViews. Subclasses supply each view to the protected constructor, which
 * stores them after the superclass records the component, root and local field count. The static
 * inflate overloads inflate that layout and return its binding. The bind overloads attach a
 * binding to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated form.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.SignImageView;
import com.ruffian.library.widget.RTextView;

public abstract class DialogDaySignBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SignImageView signImage;

  @NonNull
  public final RTextView tvClose;

  @NonNull
  public final RTextView tvShareOrSave;

  @NonNull
  public final RTextView tvSign;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final TextView tvSignDone;

  /**
   * Arguments come in the same order as the fields, so a subclass must cast each view from its own
   * mapped slot and pass it in this order.
   */
  protected DialogDaySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout layoutTitle, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup radioGroup, SignImageView signImage, RTextView tvClose,
      RTextView tvShareOrSave, RTextView tvSign, TextView tvSignCount, TextView tvSignDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.layoutTitle = layoutTitle;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.signImage = signImage;
    this.tvClose = tvClose;
    this.tvShareOrSave = tvShareOrSave;
    this.tvSign = tvSign;
    this.tvSignCount = tvSignCount;
    this.tvSignDone = tvSignDone;
  }

  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root as a child.
    return ViewDataBinding.<DialogDaySignBinding>inflateInternal(inflater, R.layout.dialog_day_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<DialogDaySignBinding>inflateInternal(inflater, R.layout.dialog_day_sign, null, false, component);
  }

  public static DialogDaySignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDaySignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_day_sign layout. The result is cast to this type.
    return (DialogDaySignBinding)bind(component, view, R.layout.dialog_day_sign);
  }
}
