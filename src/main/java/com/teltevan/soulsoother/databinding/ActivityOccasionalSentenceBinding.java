/*
 * Declares the typed fields for the occasional-sentence screen and the static inflate and bind
 * factories for activity_occasional_sentence. The fields cover a toolbar, a card panel, an action
 * row of image buttons with their containers, a running view and two included empty-state layouts.
 * A subclass constructor supplies every field. Factory overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms, which go straight to
 * inflateInternal or the base bind.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.PictureSpinView;
import com.teltevan.soulsoother.view.RunningView;
import com.teltevan.soulsoother.view.ScaleImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.stone.card.library.CardSlidePanel;

public abstract class ActivityOccasionalSentenceBinding extends ViewDataBinding {

  @NonNull
  public final CardSlidePanel cardPanel;

  /**
   * A custom view from com.teltevan.soulsoother.view, shown beside ivCollect inside layoutCollect
   * in the view order below.
   */
  @NonNull
  public final PictureSpinView collectSpinView;

  /**
   * A nested binding, not a view; the included layout's own views are reached through this object.
   */
  @NonNull
  public final IncludeEmptyDataBinding includeEmptyData;

  /**
   * A nested binding for the included empty-network layout, used the same way as includeEmptyData.
   */
  @NonNull
  public final IncludeEmptyNetworkBinding includeEmptyNetwork;

  @NonNull
  public final ScaleImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ScaleImageView ivZam;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  /**
   * A plain RelativeLayout, while layoutCollectPlaceholder, layoutShare and layoutZam are
   * RRelativeLayout, so only those three expose that library type's API.
   */
  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final RRelativeLayout layoutCollectPlaceholder;

  @NonNull
  public final RRelativeLayout layoutShare;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RRelativeLayout layoutZam;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order, not view order, and the subclass must pass each
   * slot to match. For example, includeEmptyData comes before includeEmptyNetwork even though its
   * slot number is higher.
   */
  protected ActivityOccasionalSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardSlidePanel cardPanel, PictureSpinView collectSpinView,
      IncludeEmptyDataBinding includeEmptyData, IncludeEmptyNetworkBinding includeEmptyNetwork,
      ScaleImageView ivCollect, ImageView ivShare, ScaleImageView ivZam, LinearLayout layoutAction,
      LinearLayout layoutActionBack, RelativeLayout layoutCollect,
      RRelativeLayout layoutCollectPlaceholder, RRelativeLayout layoutShare,
      LinearLayout layoutToolbar, RRelativeLayout layoutZam, RunningView runningView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPanel = cardPanel;
    this.collectSpinView = collectSpinView;
    this.includeEmptyData = includeEmptyData;
    this.includeEmptyNetwork = includeEmptyNetwork;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivZam = ivZam;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutCollect = layoutCollect;
    this.layoutCollectPlaceholder = layoutCollectPlaceholder;
    this.layoutShare = layoutShare;
    this.layoutToolbar = layoutToolbar;
    this.layoutZam = layoutZam;
    this.runningView = runningView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. With attachToRoot false, root
    // only resolves layout params.
    return ViewDataBinding.<ActivityOccasionalSentenceBinding>inflateInternal(inflater, R.layout.activity_occasional_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOccasionalSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached.
    return ViewDataBinding.<ActivityOccasionalSentenceBinding>inflateInternal(inflater, R.layout.activity_occasional_sentence, null, false, component);
  }

  public static ActivityOccasionalSentenceBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOccasionalSentenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can select the matching binding before the cast.
    return (ActivityOccasionalSentenceBinding)bind(component, view, R.layout.activity_occasional_sentence);
  }
}
