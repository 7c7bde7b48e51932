/*
 * Gives callers typed fields for the bind-email screen's views, plus static helpers that either
 * inflate activity_bind_email or bind to a view already inflated from it. Helpers without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which
 * call inflateInternal or bind with that layout id. Three views carry two names each: ivBack,
 * btnSubmit and tvSendCode hold the very objects passed in as layoutActionBack, tvBind and
 * tvSentCode.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.util.SentCodeTextView;

public abstract class ActivityBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout layoutActionBack;
  // Same view as layoutActionBack, under the name callers use.
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout layoutAuth;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView tvBind;
  // Same view as tvBind, under the name callers use.
  public final TextView btnSubmit;

  @NonNull
  public final SentCodeTextView tvSentCode;
  // Same view as tvSentCode, under the name callers use.
  public final SentCodeTextView tvSendCode;

  @NonNull
  public final TextView tvTitle;

  protected ActivityBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etEmail, LinearLayout layoutActionBack, LinearLayout layoutAuth,
      LinearLayout layoutToolbar, TextView tvBind, SentCodeTextView tvSentCode, TextView tvTitle) {
    // _localFieldCount is the number of observed fields the subclass uses;
    // ActivityBindEmailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.layoutActionBack = layoutActionBack;
    this.ivBack = layoutActionBack;
    this.layoutAuth = layoutAuth;
    this.layoutToolbar = layoutToolbar;
    this.tvBind = tvBind;
    this.btnSubmit = tvBind;
    this.tvSentCode = tvSentCode;
    this.tvSendCode = tvSentCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBindEmailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindEmailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindEmailBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindEmailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the grouped variant with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBindEmailBinding>inflateInternal(inflater, R.layout.activity_bind_email, null, false, component);
  }

  public static ActivityBindEmailBinding bindView(@NonNull View view) {
    // Binds a view that was already inflated from activity_bind_email instead of inflating a new
    // one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindEmailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type.
    return (ActivityBindEmailBinding)bind(component, view, R.layout.activity_bind_email);
  }
}
