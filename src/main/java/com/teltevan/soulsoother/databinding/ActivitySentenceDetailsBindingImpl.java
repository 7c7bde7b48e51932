/*
 * Builds the sentence-details binding by letting mapBindings collect 22 views into slots, then
 * passing them to the parent constructor. Slot 0 is the CoordinatorLayout root and slots 1 to 21
 * are the views listed by id. The layout has no includes, variables or observed fields. So the
 * single dirty bit only marks that a first pass is pending, and executeBindings just clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySentenceDetailsBindingImpl extends ActivitySentenceDetailsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because the layout holds no included layouts to map.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers must match the indexes read in the private constructor, e.g. collectSpinView is
    // stored at 15 and read back from bindings[15].
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 1);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutContent, 2);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 3);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 4);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 5);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 6);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 7);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutZam, 8);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivZam, 9);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvZamCount, 10);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutCollectPlaceholder, 11);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutCollect, 12);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivCollect, 13);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvCollectCount, 14);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.collectSpinView, 15);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutComment, 16);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivComment, 17);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvCommentCount, 18);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutShare, 19);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivShare, 20);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvShareCount, 21);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public ActivitySentenceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is slot 0 for the root plus the 21 id slots, so valid indexes run from 0 to 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivitySentenceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are registered, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0
      , (com.teltevan.soulsoother.view.PictureSpinView) bindings[15]
      , (com.teltevan.soulsoother.view.ScaleImageView) bindings[13]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[20]
      , (com.teltevan.soulsoother.view.ScaleImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.RelativeLayout) bindings[16]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[8]
      , (com.teltevan.soulsoother.view.QRecyclerView) bindings[3]
      , (com.teltevan.soulsoother.view.RunningView) bindings[1]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[10]
      );
    // Slot 0 always holds the root view, here a CoordinatorLayout kept privately since no public
    // field exposes it.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single flag so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and maps to no variable, as the flag mapping below records.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // With no included bindings, the dirty mask alone decides the answer.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist: any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass, because no view property is bound to data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
