/*
 * Wraps the occasional sentence item layout, which this binding exposes through a single final
 * public field, sentenceItem, of type OccasionalSentenceItemStd. Static factories inflate
 * R.layout.item_occasional_sentence or bind an existing view of it. Those without a component
 * argument fetch the default data binding component and delegate to their deprecated counterparts,
 * which call inflateInternal or bind and cast the result to this type.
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
import com.teltevan.soulsoother.ui.launcher.fm.adapter.OccasionalSentenceItemStd;

public abstract class ItemOccasionalSentenceBinding extends ViewDataBinding {
  @NonNull
  public final OccasionalSentenceItemStd sentenceItem;

  /**
   * The subclass chooses the value for sentenceItem and the local field count passed on to the
   * base class; the field is then fixed for the life of the binding.
   */
  protected ItemOccasionalSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OccasionalSentenceItemStd sentenceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sentenceItem = sentenceItem;
  }

  @NonNull
  public static ItemOccasionalSentenceBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOccasionalSentenceBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout is of another
    // type.
    return (ItemOccasionalSentenceBinding)inflateInternal(inflater, R.layout.item_occasional_sentence, null, false, bindingComponent);
  }

  @NonNull
  public static ItemOccasionalSentenceBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, inflation also adds the new view to root.
    return inflateViewInGroupWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOccasionalSentenceBinding inflateViewInGroupWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemOccasionalSentenceBinding)inflateInternal(inflater, R.layout.item_occasional_sentence, root, attachToRoot, bindingComponent);
  }

  public static ItemOccasionalSentenceBinding bindView(@NonNull View root) {
    // Binds an already inflated view instead of inflating one; root should be the top view of an
    // item_occasional_sentence layout.
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOccasionalSentenceBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object bindingComponent) {
    return (ItemOccasionalSentenceBinding)bind(bindingComponent, root, R.layout.item_occasional_sentence);
  }
}
