/*
 * Holds typed references to the views of the transceiver layout: a toolbar, a list, and an action
 * bar where three RelativeLayout groups each pair an icon with a count text, plus a separate
 * comment group. Static factories inflate that layout or bind to a view already inflated from it.
 * Each one returns the concrete binding, which finds the views and passes them to the protected
 * constructor. Overloads without a component argument fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.ScaleImageView;

public abstract class ActivityTransceiverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  /**
   * This is a ScaleImageView rather than a plain ImageView, unlike ivComment and ivShare, so code
   * that needs its subclass methods can use it without a cast.
   */
  @NonNull
  public final ScaleImageView ivZam;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutActionBack;

  @NonNull
  public final RelativeLayout layoutComment;

  /**
   * This is a separate group from layoutComment, which holds ivComment and tvCommentCount; the two
   * have different ids in the layout.
   */
  @NonNull
  public final RelativeLayout layoutSentComment;

  @NonNull
  public final RelativeLayout layoutShare;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutZam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZamCount;

  /**
   * References arrive already cast and are stored unchanged; the subclass passes 0 for
   * _localFieldCount because the layout observes nothing.
   */
  protected ActivityTransceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivComment, ImageView ivShare, ScaleImageView ivZam, LinearLayout layoutAction,
      LinearLayout layoutActionBack, RelativeLayout layoutComment,
      RelativeLayout layoutSentComment, RelativeLayout layoutShare, LinearLayout layoutToolbar,
      RelativeLayout layoutZam, RecyclerView recyclerView, TextView tvCommentCount,
      TextView tvShareCount, TextView tvTitle, TextView tvZamCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZam = ivZam;
    this.layoutAction = layoutAction;
    this.layoutActionBack = layoutActionBack;
    this.layoutComment = layoutComment;
    this.layoutSentComment = layoutSentComment;
    this.layoutShare = layoutShare;
    this.layoutToolbar = layoutToolbar;
    this.layoutZam = layoutZam;
    this.recyclerView = recyclerView;
    this.tvCommentCount = tvCommentCount;
    this.tvShareCount = tvShareCount;
    this.tvTitle = tvTitle;
    this.tvZamCount = tvZamCount;
  }

  /**
   * This inflates with no parent and the default component, leaving the caller to attach the
   * returned root.
   */
  @NonNull
  public static ActivityTransceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached hierarchy, so the root's layout
    // parameters are not resolved against a container.
    return (ActivityTransceiverBinding)inflateInternal(inflater, R.layout.activity_transceiver, null, false, bindingComponent);
  }

  /**
   * This overload keeps the parent and attach choice and only defaults the component.
   */
  @NonNull
  public static ActivityTransceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the hierarchy is also added to root;
    // R.layout.activity_transceiver makes the cast valid.
    return (ActivityTransceiverBinding)inflateInternal(inflater, R.layout.activity_transceiver, root, attachToRoot, bindingComponent);
  }

  /**
   * Use this for a view already inflated from activity_transceiver, so the layout is not built
   * twice.
   */
  public static ActivityTransceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransceiverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind selects the binding class by layout id, and the result is cast to this type.
    return (ActivityTransceiverBinding)bind(bindingComponent, view, R.layout.activity_transceiver);
  }
}
