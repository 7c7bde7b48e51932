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
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.PictureSpinView;
import com.teltevan.soulsoother.view.ScaleImageView;

/**
 * Typed handle on the views of item_new_sentence. Unlike the other item bindings, the root itself
 * is exposed as rootLayout.
 */
public abstract class ItemNewSentenceBinding extends ViewDataBinding {
  @NonNull
  public final PictureSpinView collectSpinView;
  // Same view as collectSpinView, under the name callers use.
  public final PictureSpinView pbCollect;

  @NonNull
  public final ScaleImageView collectImage;
  // Same view as collectImage, under the name callers use.
  public final ScaleImageView ivCollect;

  @NonNull
  public final ImageView coverImage;
  // Same view as coverImage, under the name callers use.
  public final ImageView ivSentenceImage;

  @NonNull
  public final ScaleImageView zamImage;
  // Same view as zamImage, under the name callers use.
  public final ScaleImageView zamView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RelativeLayout collectLayout;
  // Same view as collectLayout, under the name callers use.
  public final RelativeLayout layoutCollect;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * This is the root view of the layout (slot 0 in the implementation), not a child inside it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout shareLayout;
  // Same view as shareLayout, under the name callers use.
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout zamLayout;
  // Same view as zamLayout, under the name callers use.
  public final LinearLayout layoutZam;

  @NonNull
  public final TextView collectCountText;
  // Same view as collectCountText, under the name callers use.
  public final TextView tvCollectCount;

  @NonNull
  public final TextView commentCountText;
  // Same view as commentCountText, under the name callers use.
  public final TextView tvCommentCount;

  /**
   * contentText is an AlignTextView, and collectSpinView a PictureSpinView, so their types must
   * match the views declared in the layout.
   */
  @NonNull
  public final AlignTextView contentText;
  // Same view as contentText, under the name callers use.
  public final AlignTextView tvContent;

  @NonNull
  public final TextView createTimeText;
  // Same view as createTimeText, under the name callers use.
  public final TextView tvCreateTime;

  @NonNull
  public final TextView shareCountText;
  // Same view as shareCountText, under the name callers use.
  public final TextView tvShareCount;

  @NonNull
  public final TextView zamCountText;
  // Same view as zamCountText, under the name callers use.
  public final TextView tvZamCount;

  protected ItemNewSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PictureSpinView collectSpinView, ScaleImageView collectImage, ImageView coverImage,
      ScaleImageView zamImage, RelativeLayout actionLayout, RelativeLayout collectLayout,
      LinearLayout commentLayout, LinearLayout rootLayout, LinearLayout shareLayout,
      LinearLayout zamLayout, TextView collectCountText, TextView commentCountText,
      AlignTextView contentText, TextView createTimeText, TextView shareCountText,
      TextView zamCountText) {
    // The base class is set up before any view field. The sixteen view arguments are positional
    // and their order cannot change on one side only.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectSpinView = collectSpinView;
    this.pbCollect = collectSpinView;
    this.collectImage = collectImage;
    this.ivCollect = collectImage;
    this.coverImage = coverImage;
    this.ivSentenceImage = coverImage;
    this.zamImage = zamImage;
    this.zamView = zamImage;
    this.actionLayout = actionLayout;
    this.collectLayout = collectLayout;
    this.layoutCollect = collectLayout;
    this.commentLayout = commentLayout;
    this.rootLayout = rootLayout;
    this.shareLayout = shareLayout;
    this.layoutShare = shareLayout;
    this.zamLayout = zamLayout;
    this.layoutZam = zamLayout;
    this.collectCountText = collectCountText;
    this.tvCollectCount = collectCountText;
    this.commentCountText = commentCountText;
    this.tvCommentCount = commentCountText;
    this.contentText = contentText;
    this.tvContent = contentText;
    this.createTimeText = createTimeText;
    this.tvCreateTime = createTimeText;
    this.shareCountText = shareCountText;
    this.tvShareCount = shareCountText;
    this.zamCountText = zamCountText;
    this.tvZamCount = zamCountText;
  }

  @NonNull
  public static ItemNewSentenceBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes stay unresolved.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewSentenceBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemNewSentenceBinding)inflateInternal(inflater, R.layout.item_new_sentence, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNewSentenceBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For adapters: pass the parent with attachToRoot false so params fit that parent without
    // attaching the view.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewSentenceBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemNewSentenceBinding)inflateInternal(inflater, R.layout.item_new_sentence, root, attachToRoot, bindingComponent);
  }

  public static ItemNewSentenceBinding bindView(@NonNull View root) {
    // Binds a view already inflated from item_new_sentence.
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewSentenceBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ItemNewSentenceBinding)bind(bindingComponent, root, R.layout.item_new_sentence);
  }
}
