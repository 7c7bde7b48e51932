/*
 * Exposes typed references to the views of activity_sentence_details. These are a toolbar with
 * back action and title, a content area with a QRecyclerView and a RunningView, and a row of zam,
 * collect, comment and share controls, each with an icon and a count label. Static inflate and
 * bind factories hand the layout id to ViewDataBinding, and the concrete subclass passes each
 * located view to the protected constructor, which stores it in a final field. No included
 * bindings are declared, so these fields are the only handles to the layout's views.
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
import com.teltevan.soulsoother.view.QRecyclerView;
import com.teltevan.soulsoother.view.RunningView;
import com.teltevan.soulsoother.view.ScaleImageView;

public abstract class ActivitySentenceDetailsBinding extends ViewDataBinding {
  /**
   * Typed as PictureSpinView, so callers can use that class's own API without a cast.
   */
  @NonNull
  public final PictureSpinView collectSpinView;

  /**
   * Unlike ivComment and ivShare, the collect and zam icons are typed as ScaleImageView.
   */
  @NonNull
  public final ScaleImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ScaleImageView ivZam;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RelativeLayout layoutCollect;

  /**
   * A separate view from layoutCollect; ActivitySentenceDetailsBindingImpl fills them from
   * different slots, 11 and 12.
   */
  @NonNull
  public final RelativeLayout layoutCollectPlaceholder;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutZam;

  /**
   * Typed as QRecyclerView rather than RecyclerView, so code written against this field depends on
   * that class.
   */
  @NonNull
  public final QRecyclerView recyclerView;

  @NonNull
  public final RunningView runningView;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZamCount;

  /**
   * Parameter order follows field names, not the implementation's slot order: ivZam is the fifth
   * view argument although it comes from slot 9, so a caller must match this order exactly.
   */
  protected ActivitySentenceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PictureSpinView collectSpinView, ScaleImageView ivCollect,
      ImageView ivComment, ImageView ivShare, ScaleImageView ivZam, LinearLayout layoutAction,
      LinearLayout layoutActionBack, RelativeLayout layoutCollect,
      RelativeLayout layoutCollectPlaceholder, RelativeLayout layoutComment,
      RelativeLayout layoutContent, RelativeLayout layoutShare, LinearLayout layoutToolbar,
      RelativeLayout layoutZam, QRecyclerView recyclerView, RunningView runningView,
      TextView tvCollectCount, TextView tvCommentCount, TextView tvShareCount, TextView tvTitle,
      TextView tvZamCount) {
    // _localFieldCount is 0 from ActivitySentenceDetailsBindingImpl, since this layout has nothing
    // observable.
    super( _bindingComponent, _root, _localFieldCount);
    this.collectSpinView = collectSpinView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZam = ivZam;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutCollect = layoutCollect;
    this.layoutCollectPlaceholder = layoutCollectPlaceholder;
    this.layoutComment = layoutComment;
    this.layoutContent = layoutContent;
    this.layoutShare = layoutShare;
    this.layoutToolbar = layoutToolbar;
    this.layoutZam = layoutZam;
    this.recyclerView = recyclerView;
    this.runningView = runningView;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvZamCount = tvZamCount;
  }

  @NonNull
  public static ActivitySentenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySentenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout parameters to the inflated top view even when attachToRoot is
    // false, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySentenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, both naming
    // activity_sentence_details.
    return ViewDataBinding.<ActivitySentenceDetailsBinding>inflateInternal(inflater, R.layout.activity_sentence_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySentenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySentenceDetailsBinding>inflateInternal(inflater, R.layout.activity_sentence_details, null, false, component);
  }

  public static ActivitySentenceDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_sentence_details; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySentenceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being activity_sentence_details.
    return (ActivitySentenceDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_sentence_details);
  }
}
