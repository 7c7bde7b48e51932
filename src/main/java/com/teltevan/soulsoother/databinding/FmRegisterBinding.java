/*
 * Holds typed references to the views of the fm_register layout so callers can reach them without
 * looking up ids. These views are the nickname, mobile number, code, password and invitation-code
 * fields, the show-password and agreement check boxes, the head image and the text actions. Static
 * inflate and bind methods build an instance. The shorter overloads fill in the default binding
 * component and hand off to the ones that take a component, which inflate R.layout.fm_register or
 * bind an existing tree built from it. The concrete subclass supplies the views through the
 * protected constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.util.SentCodeTextView;

public abstract class FmRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAgreement;
  // Same view as checkAgreement, under the name callers use.
  public final CheckBox cbCheck;

  @NonNull
  public final CheckBox checkShowPassword;
  // Same view as checkShowPassword, under the name callers use.
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final SentCodeTextView tvSentCode;

  /**
   * Each view is stored once under its own name, and the two check boxes a second time under the
   * alias fields, so both names point to the same instance for the life of the binding.
   */
  protected FmRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAgreement, CheckBox checkShowPassword, EditText etCode,
      EditText etInvitationCode, EditText etMobileNum, EditText etNickname, EditText etPassword,
      ImageView ivHeadImg, TextView tvBackLogin, TextView tvCheck, TextView tvRegister,
      SentCodeTextView tvSentCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAgreement = checkAgreement;
    this.cbCheck = checkAgreement;
    this.checkShowPassword = checkShowPassword;
    this.cbShowPassword = checkShowPassword;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etMobileNum = etMobileNum;
    this.etNickname = etNickname;
    this.etPassword = etPassword;
    this.ivHeadImg = ivHeadImg;
    this.tvBackLogin = tvBackLogin;
    this.tvCheck = tvCheck;
    this.tvRegister = tvRegister;
    this.tvSentCode = tvSentCode;
  }

  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to anything and gets no parent
    // layout params until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; component may be null and is passed along to the binding
    // the library creates for R.layout.fm_register.
    return ViewDataBinding.<FmRegisterBinding>inflateInternal(inflater, R.layout.fm_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FmRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FmRegisterBinding>inflateInternal(inflater, R.layout.fm_register, null, false, component);
  }

  public static FmRegisterBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an fm_register tree, so that the library builds
    // an FmRegisterBinding for it.
    return (FmRegisterBinding)bind(component, view, R.layout.fm_register);
  }
}
