/*
 * Exposes the grade-app dialog layout, R.layout.dialog_grade_app, as an ImageView and two
 * TextViews held in final non-null fields. A subclass passes the mapped views to the protected
 * constructor. The static factories decide how the layout reaches it: inflate overloads create the
 * views and binding together, while bind overloads take a view already inflated from that layout.
 * Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogGradeAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGradeImg;

  @NonNull
  public final TextView tvGradeApp;

  @NonNull
  public final TextView tvNextGradeApp;

  protected DialogGradeAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGradeImg, TextView tvGradeApp, TextView tvNextGradeApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGradeImg = ivGradeImg;
    this.tvGradeApp = tvGradeApp;
    this.tvNextGradeApp = tvNextGradeApp;
  }

  @NonNull
  public static DialogGradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form. With attachToRoot true the inflated view is added to
    // root; with false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGradeAppBinding>inflateInternal(inflater, R.layout.dialog_grade_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGradeAppBinding>inflateInternal(inflater, R.layout.dialog_grade_app, null, false, component);
  }

  public static DialogGradeAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGradeAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The view is expected to be the root of a dialog_grade_app
    // layout.
    return (DialogGradeAppBinding)bind(component, view, R.layout.dialog_grade_app);
  }
}
