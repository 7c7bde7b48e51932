/*
 * Holds the thirteen views of the music list item as final public fields. They cover the cover
 * image, the play and stop controls with a loading bar, the title, and the zam, comment and share
 * counters. Static factories inflate R.layout.item_music or bind an existing view of it. The
 * variants without a component fetch the default data binding component and delegate to the
 * deprecated ones, which call inflateInternal or bind and cast the result. The concrete subclass
 * fills every field once, through the constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.ScaleImageView;

public abstract class ItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final ScaleImageView zamImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout playActionLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout zamLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView musicTitleText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView zamCountText;

  /**
   * The subclass in ItemMusicBindingImpl matches parameters to layout views. For example,
   * bindings[9] (ivZam) arrives as zamImage and bindings[5] (loading) arrives as loadingBar, so
   * changing this order means reordering those casts as well.
   */
  protected ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView startImage, ImageView stopImage, ScaleImageView zamImage,
      LinearLayout actionLayout, RelativeLayout playActionLayout, LinearLayout shareLayout,
      LinearLayout zamLayout, ProgressBar loadingBar, TextView commentCountText,
      TextView musicTitleText, TextView shareCountText, TextView zamCountText) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.startImage = startImage;
    this.stopImage = stopImage;
    this.zamImage = zamImage;
    this.actionLayout = actionLayout;
    this.playActionLayout = playActionLayout;
    this.shareLayout = shareLayout;
    this.zamLayout = zamLayout;
    this.loadingBar = loadingBar;
    this.commentCountText = commentCountText;
    this.musicTitleText = musicTitleText;
    this.shareCountText = shareCountText;
    this.zamCountText = zamCountText;
  }

  @NonNull
  public static ItemMusicBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, so the caller must add the returned root to a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for item_music is not an
    // ItemMusicBinding.
    return (ItemMusicBinding)inflateInternal(inflater, R.layout.item_music, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is also added to root during inflation.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMusicBinding inflateViewInGroupWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMusicBinding)inflateInternal(inflater, R.layout.item_music, root, attachToRoot, bindingComponent);
  }

  public static ItemMusicBinding bindView(@NonNull View root) {
    // Wraps an already inflated view instead of creating one; root should be the top view of an
    // item_music layout.
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Passing the layout id selects the binding matched to R.layout.item_music for this view.
    return (ItemMusicBinding)bind(bindingComponent, root, R.layout.item_music);
  }
}
