/*
 * Holds the view handles of the fm_zam_msg layout, a MagicIndicator and a FixViewPager, and static
 * ways to create or attach a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fm_zam_msg, and every bind overload ends in the
 * base bind with that id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FmZamMsgBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final FixViewPager viewPager;

  protected FmZamMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, FixViewPager viewPager) {
    // _localFieldCount is passed on as the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FmZamMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmZamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmZamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmZamMsgBinding>inflateInternal(inflater, R.layout.fm_zam_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FmZamMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FmZamMsgBinding>inflateInternal(inflater, R.layout.fm_zam_msg, null, false, component);
  }

  public static FmZamMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmZamMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for the view and the fm_zam_msg id, and the result is
    // cast here.
    return (FmZamMsgBinding)bind(component, view, R.layout.fm_zam_msg);
  }
}
