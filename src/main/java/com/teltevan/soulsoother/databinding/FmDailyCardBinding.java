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
  // Same view as collectSpinView, under the name callers use.
  public final PictureSpinView collectProgress;

  @NonNull
  public final RelativeLayout decorateLayout;

  @NonNull
  public final ScaleImageView ivCollect;
  // Same view as ivCollect, under the name callers use.
  public final ScaleImageView collectIcon;

  @NonNull
  public final ImageView ivCover;
  // Same view as ivCover, under the name callers use.
  public final ImageView coverImage;

  @NonNull
  public final ScaleImageView ivZam;
  // Same view as ivZam, under the name callers use.
  public final ScaleImageView zamIcon;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutCollect;
  // Same view as layoutCollect, under the name callers use.
  public final LinearLayout collectButton;

  @NonNull
  public final LinearLayout layoutContent;
  // Same view as layoutContent, under the name callers use.
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutCover;

  @NonNull
  public final LinearLayout layoutShare;
  // Same view as layoutShare, under the name callers use.
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout layoutZam;
  // Same view as layoutZam, under the name callers use.
  public final LinearLayout zamButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCollectCount;
  // Same view as tvCollectCount, under the name callers use.
  public final TextView collectCountText;

  @NonNull
  public final TextView tvCommentCount;
  // Same view as tvCommentCount, under the name callers use.
  public final TextView commentCountText;

  @NonNull
  public final AlignTextView tvContent;
  // Same view as tvContent, under the name callers use.
  public final AlignTextView contentText;

  @NonNull
  public final TextView tvDay;
  // Same view as tvDay, under the name callers use.
  public final TextView dayText;

  @NonNull
  public final TextView tvMonth;
  // Same view as tvMonth, under the name callers use.
  public final TextView dateText;

  @NonNull
  public final TextView tvShareCount;
  // Same view as tvShareCount, under the name callers use.
  public final TextView shareCountText;

  @NonNull
  public final TextView tvZamCount;
  // Same view as tvZamCount, under the name callers use.
  public final TextView zamCountText;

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
    this.collectProgress = collectSpinView;
    this.decorateLayout = decorateLayout;
    this.ivCollect = ivCollect;
    this.collectIcon = ivCollect;
    this.ivCover = ivCover;
    this.coverImage = ivCover;
    this.ivZam = ivZam;
    this.zamIcon = ivZam;
    this.layoutAction = layoutAction;
    this.layoutCollect = layoutCollect;
    this.collectButton = layoutCollect;
    this.layoutContent = layoutContent;
    this.contentLayout = layoutContent;
    this.layoutCover = layoutCover;
    this.layoutShare = layoutShare;
    this.shareButton = layoutShare;
    this.layoutZam = layoutZam;
    this.zamButton = layoutZam;
    this.scrollView = scrollView;
    this.tvCollectCount = tvCollectCount;
    this.collectCountText = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.commentCountText = tvCommentCount;
    this.tvContent = tvContent;
    this.contentText = tvContent;
    this.tvDay = tvDay;
    this.dayText = tvDay;
    this.tvMonth = tvMonth;
    this.dateText = tvMonth;
    this.tvShareCount = tvShareCount;
    this.shareCountText = tvShareCount;
    this.tvZamCount = tvZamCount;
    this.zamCountText = tvZamCount;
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
