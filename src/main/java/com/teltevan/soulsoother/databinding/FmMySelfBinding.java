/*
 * Gives typed, final references to the views of the fm_my_self layout, plus static methods that
 * create or attach a binding. Every inflate overload fills in DataBindingUtil's default component
 * when none is given and ends in ViewDataBinding.inflateInternal with R.layout.fm_my_self. bind
 * wraps a view tree that already exists. A subclass maps the views by id and hands them to the
 * protected constructor, which stores them in the public fields, so callers reach views such as
 * tvNickname or layoutSetting without calling findViewById.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.MsgView;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Abstract because it only holds view references and factories; FmMySelfBindingImpl supplies the
 * mapped views and the rebind logic.
 */
public abstract class FmMySelfBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each reference stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutAddFmAnchor;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final LinearLayout layoutLikeSentence;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutMineSentence;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutQQ;

  /**
   * layoutScore and layoutVipCore are typed as RLinearLayout, not LinearLayout, so the views in
   * the layout must be of that class or the cast in the subclass constructor throws
   * ClassCastException.
   */
  @NonNull
  public final RLinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutScoreTask;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutSponsor;

  @NonNull
  public final LinearLayout layoutSubscribe;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutUserContent;

  @NonNull
  public final RLinearLayout layoutVipCore;

  /**
   * In the layout this field's view has the id rtv_msg_tip, not an id spelled like the field.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubscribeNum;

  @NonNull
  public final TextView tvVipCore;

  @NonNull
  public final TextView tvVipType;

  @NonNull
  public final TextView tvZamNum;

  /**
   * Parameters come in alphabetical field order and must match the subclass's argument order
   * exactly; many share the LinearLayout type, so a swap would compile and silently attach the
   * wrong view to a field.
   */
  protected FmMySelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, ImageView ivMessage, ImageView ivVip, LinearLayout layoutAbout,
      LinearLayout layoutAddFmAnchor, LinearLayout layoutAgreement, LinearLayout layoutCollect,
      LinearLayout layoutFans, LinearLayout layoutFollow, FrameLayout layoutHead,
      LinearLayout layoutLikeSentence, LinearLayout layoutMember, RelativeLayout layoutMessage,
      LinearLayout layoutMineSentence, LinearLayout layoutPraise, LinearLayout layoutQQ,
      RLinearLayout layoutScore, LinearLayout layoutScoreTask, LinearLayout layoutSetting,
      LinearLayout layoutSponsor, LinearLayout layoutSubscribe, LinearLayout layoutTitle,
      RelativeLayout layoutToolbar, LinearLayout layoutUserContent, RLinearLayout layoutVipCore,
      MsgView rtvMsgTip, TextView tvDesc, TextView tvFansNum, TextView tvFollowNum,
      TextView tvNickname, TextView tvScore, TextView tvSubscribeNum, TextView tvVipCore,
      TextView tvVipType, TextView tvZamNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.ivMessage = ivMessage;
    this.ivVip = ivVip;
    this.layoutAbout = layoutAbout;
    this.layoutAddFmAnchor = layoutAddFmAnchor;
    this.layoutAgreement = layoutAgreement;
    this.layoutCollect = layoutCollect;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutHead = layoutHead;
    this.layoutLikeSentence = layoutLikeSentence;
    this.layoutMember = layoutMember;
    this.layoutMessage = layoutMessage;
    this.layoutMineSentence = layoutMineSentence;
    this.layoutPraise = layoutPraise;
    this.layoutQQ = layoutQQ;
    this.layoutScore = layoutScore;
    this.layoutScoreTask = layoutScoreTask;
    this.layoutSetting = layoutSetting;
    this.layoutSponsor = layoutSponsor;
    this.layoutSubscribe = layoutSubscribe;
    this.layoutTitle = layoutTitle;
    this.layoutToolbar = layoutToolbar;
    this.layoutUserContent = layoutUserContent;
    this.layoutVipCore = layoutVipCore;
    this.rtvMsgTip = rtvMsgTip;
    this.tvDesc = tvDesc;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.tvSubscribeNum = tvSubscribeNum;
    this.tvVipCore = tvVipCore;
    this.tvVipType = tvVipType;
    this.tvZamNum = tvZamNum;
  }

  /**
   * Inflates without a parent: it goes through the two-argument overload, which passes root null
   * and attachToRoot false.
   */
  @NonNull
  public static FmMySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params to the inflated tree, and attachToRoot decides whether the tree is
   * also added to root.
   */
  @NonNull
  public static FmMySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fm_my_self and returns the binding for the new tree, typed
   * by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FmMySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmMySelfBinding>inflateInternal(inflater, R.layout.fm_my_self, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false, so the caller must add
   * the returned root view to a parent.
   */
  @NonNull
  @Deprecated
  public static FmMySelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmMySelfBinding>inflateInternal(inflater, R.layout.fm_my_self, null, false, component);
  }

  public static FmMySelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id tells the base class which binding to build for the view; the cast
   * assumes the result is an FmMySelfBinding.
   */
  @Deprecated
  public static FmMySelfBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmMySelfBinding)bind(component, view, R.layout.fm_my_self);
  }
}
