/*
 * Holds the two TextViews of R.layout.dialog_image_selector_action as final fields that a subclass
 * sets through the protected constructor. Four inflate overloads create the layout together with
 * its binding. Two bind overloads wrap a view that already holds that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms,
 * which call inflateInternal or the superclass bind with the layout id.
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

public abstract class DialogImageSelectorActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  protected DialogImageSelectorActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<DialogImageSelectorActionBinding>inflateInternal(inflater, R.layout.dialog_image_selector_action, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageSelectorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageSelectorActionBinding>inflateInternal(inflater, R.layout.dialog_image_selector_action, null, false, component);
  }

  public static DialogImageSelectorActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageSelectorActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The returned binding is cast to this type.
    return (DialogImageSelectorActionBinding)bind(component, view, R.layout.dialog_image_selector_action);
  }
}
