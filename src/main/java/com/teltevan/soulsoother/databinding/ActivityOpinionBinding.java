/*
 * Declares typed fields for the opinion screen and the static inflate and bind factories for
 * activity_opinion. The fields hold a root layout, a toolbar with a back action and title, a text
 * input and a submit button. Unlike the other screens here, the root layout is a public field,
 * filled by the subclass from slot 0. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ActivityOpinionBinding extends ViewDataBinding {

  /**
   * Filled from slot 0, the root itself; the subclass clears its tag through this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btSubmit;
  // Same view as btSubmit, under the name callers use.
  public final Button button;

  @NonNull
  public final EditText etOpinion;
  // Same view as etOpinion, under the name callers use.
  public final EditText editText;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in field order, and the subclass must pass each slot to match, for example
   * slot 5 (submit) before slot 4 (input).
   */
  protected ActivityOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button btSubmit, EditText etOpinion, LinearLayout layoutActionBack,
      LinearLayout layoutToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btSubmit = btSubmit;
    this.button = btSubmit;
    this.etOpinion = etOpinion;
    this.editText = etOpinion;
    this.layoutActionBack = layoutActionBack;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot false, root
    // only resolves layout params.
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ActivityOpinionBinding>inflateInternal(inflater, R.layout.activity_opinion, null, false, component);
  }

  public static ActivityOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can select the matching binding before the cast.
    return (ActivityOpinionBinding)bind(component, view, R.layout.activity_opinion);
  }
}
