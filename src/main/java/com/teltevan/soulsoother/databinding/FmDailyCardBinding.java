package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.PictureSpinView;
import com.teltevan.soulsoother.view.ScaleImageView;

/**
 * Holds the views of R.layout.fm_daily_card: cover image and mask, a scrolling content area with
 * day and month text, and the action rows layoutZam, layoutCollect and layoutShare with their
 * counts.
 */
public abstract class FmDailyCardBinding extends ViewDataBinding {
  @NonNull
  public final PictureSpinView collectSpinView;

  @NonNull
  public final RelativeLayout decorateLayout;

  @NonNull
  public final ScaleImageView ivCollect;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ScaleImageView ivZam;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutZam;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final AlignTextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvZamCount;

  @NonNull
  public final View viewMask;

  /**
   * Parameters are in alphabetical order by id and must match the casts in FmDailyCardBindingImpl.
   * Swapping two LinearLayout or TextView arguments would still compile but bind the wrong view.
   */
  protected FmDailyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureSpinView collectSpinView, RelativeLayout decorateLayout, ScaleImageView ivCollect,
      ImageView ivCover, ScaleImageView ivZam, LinearLayout layoutAction,
      LinearLayout layoutCollect, LinearLayout layoutContent, RelativeLayout layoutCover,
      LinearLayout layoutShare, LinearLayout layoutZam, ScrollView scrollView,
      TextView tvCollectCount, TextView tvCommentCount, AlignTextView tvContent, TextView tvDay,
      TextView tvMonth, TextView tvShareCount, TextView tvZamCount, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectSpinView = collectSpinView;
    this.decorateLayout = decorateLayout;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivZam = ivZam;
    this.layoutAction = layoutAction;
    this.layoutCollect = layoutCollect;
    this.layoutContent = layoutContent;
    this.layoutCover = layoutCover;
    this.layoutShare = layoutShare;
    this.layoutZam = layoutZam;
    this.scrollView = scrollView;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvShareCount = tvShareCount;
    this.tvZamCount = tvZamCount;
    this.viewMask = viewMask;
  }

  @NonNull
  public static FmDailyCardBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default component. The deprecated overloads take an explicit one.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDailyCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the root's layout params stay unresolved until the
    // caller adds it to a container.
    return (FmDailyCardBinding)inflateInternal(inflater, R.layout.fm_daily_card, null, false, component);
  }

  @NonNull
  public static FmDailyCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmDailyCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FmDailyCardBinding)inflateInternal(inflater, R.layout.fm_daily_card, parent, attachToParent, component);
  }

  public static FmDailyCardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmDailyCardBinding bindView(@NonNull View view, @Nullable
      Object component) {
    // The cast assumes the view is the root of an inflated fm_daily_card.
    return (FmDailyCardBinding)bind(component, view, R.layout.fm_daily_card);
  }
}
