/*
 * Gives callers typed fields for the bind-phone screen's views, plus static helpers that either
 * inflate activity_bind_phone or bind to a view already inflated from it. Helpers without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, which
 * call inflateInternal or bind with that layout id. Four views carry two names each: etPhone,
 * ivBack, btnSubmit and tvSendCode hold the very objects passed in as etMobileNum,
 * layoutActionBack, tvBind and tvSentCode.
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

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobileNum;
  // Same view as etMobileNum, under the name callers use.
  public final EditText etPhone;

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

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etMobileNum, LinearLayout layoutActionBack,
      LinearLayout layoutAuth, LinearLayout layoutToolbar, TextView tvBind,
      SentCodeTextView tvSentCode, TextView tvTitle) {
    // _localFieldCount is the number of observed fields the subclass uses;
    // ActivityBindPhoneBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etMobileNum = etMobileNum;
    this.etPhone = etMobileNum;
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
  public static ActivityBindPhoneBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindPhoneBinding inflateViewWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindPhoneBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the grouped variant with root null and attachToRoot false.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bindView(@NonNull View view) {
    // Binds a view that was already inflated from activity_bind_phone instead of inflating a new
    // one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ActivityBindPhoneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
