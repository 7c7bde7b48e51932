/*
 * Builds the activity_catalog_details binding: the constructor maps the view tree into seventeen
 * slots, hands them to the parent fields and links the empty-network include as a child binding.
 * No variables or expressions are bound, so a rebind only clears mDirtyFlags and runs the
 * include's pending work. Bit 0x1 of mDirtyFlags marks a change in the include and 0x2 a full
 * invalidation; after construction every access to it holds the instance lock.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.AlignTextView;
import com.teltevan.soulsoother.view.FixViewPager;
import com.teltevan.soulsoother.view.RunningView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCatalogDetailsBindingImpl extends ActivityCatalogDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // Seventeen slots: CoordinatorLayout root 0, layoutContainer 1, the include 2, and the
    // id-mapped views 3 to 16; mapBindings gets the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // The include sits inside the view at slot 1 and fills slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {R.layout.include_empty_network});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
    sViewsWithIds.put(R.id.layoutCatalog, 5);
    sViewsWithIds.put(R.id.ivCover, 6);
    sViewsWithIds.put(R.id.tvCatalogName, 7);
    sViewsWithIds.put(R.id.tvCatalogDesc, 8);
    sViewsWithIds.put(R.id.tvCreateUser, 9);
    sViewsWithIds.put(R.id.layoutToolbar, 10);
    sViewsWithIds.put(R.id.layoutActionBack, 11);
    sViewsWithIds.put(R.id.tvTitle, 12);
    sViewsWithIds.put(R.id.layoutMagicIndicator, 13);
    sViewsWithIds.put(R.id.magicIndicator, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
    sViewsWithIds.put(R.id.runningView, 16);
  }

  public ActivityCatalogDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityCatalogDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes layoutContainer and slot 2 emptyNetworkLayout; the rest follow sViewsWithIds,
    // for example 11 to layoutActionBack and 5 to layoutCatalog, both LinearLayouts, so argument
    // order alone keeps them apart. The 1 is the single observed local field, the include.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[4], (IncludeEmptyNetworkBinding) bindings[2], (ImageView) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (LinearLayout) bindings[13], (LinearLayout) bindings[10], (MagicIndicator) bindings[14], (RunningView) bindings[16], (AlignTextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[12], (FixViewPager) bindings[15]);
    setContainedBinding(this.emptyNetworkLayout);
    // layoutContainer is a public field here, so its tag is cleared through it, like the root's
    // below, now that mapping is done.
    this.layoutContainer.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment, so a pending 0x1 from the include is replaced by the
        // full-invalidation bit.
        mDirtyFlags = 0x2L;
    }
    emptyNetworkLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first; the include is only asked when this binding has nothing
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyNetworkLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyNetworkLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeEmptyNetworkChanged((IncludeEmptyNetworkBinding) object, fieldId);
    }
    return false;
  }

  private boolean onIncludeEmptyNetworkChanged(
      IncludeEmptyNetworkBinding emptyNetworkLayout, int fieldId) {
    // Only fieldId 0, the whole-object change, sets 0x1; returning true makes the base class
    // request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(emptyNetworkLayout);
  }
}
