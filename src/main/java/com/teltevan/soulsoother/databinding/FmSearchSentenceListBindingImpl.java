/*
 * Binds the fm_search_sentence_list layout, which has a RelativeLayout root holding two included
 * layouts plus a list and a RunningView. It has no expressions of its own and passes all binding
 * work to the two included bindings. The constructor maps the views, registers both includes and
 * calls invalidateAll for a first pass. mDirtyFlags, guarded by the instance lock, marks which
 * part changed, and hasPendingBindings is true while any bit is set here or in either include.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class FmSearchSentenceListBindingImpl extends FmSearchSentenceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 is the root, 1 and 2 are the network and data includes inside it, and 3 and 4
    // are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_empty_network", "include_empty_data"},
        new int[] {1, 2},
        new int[] {R.layout.include_empty_network,
        R.layout.include_empty_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.runningView, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FmSearchSentenceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FmSearchSentenceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching ids 0 and 1 in onFieldChange; the data include comes from slot 2
    // and the network include from slot 1.
    super(bindingComponent, root, 2
        , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[2]
        , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.teltevan.soulsoother.view.RunningView) bindings[4]
        );
    setContainedBinding(this.emptyDataBinding);
    setContainedBinding(this.emptyNetworkBinding);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated too, so a full rebind also refreshes both includes.
    emptyNetworkBinding.invalidateAll();
    emptyDataBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work while either include is dirty.
    if (emptyNetworkBinding.hasPendingBindings()) {
        return true;
    }
    if (emptyDataBinding.hasPendingBindings()) {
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
    emptyNetworkBinding.setLifecycleOwner(lifecycleOwner);
    emptyDataBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id other than 0 or 1 returns false, reporting no change.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
      case 1 :
        return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding EmptyData, int fieldId) {
    // Only fieldId 0 counts; it ORs in 0x2, so flags of 0x1 become 0x3 when both includes changed
    // before a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported meanwhile sets a new bit
      // instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyNetworkBinding);
    executeBindingsOn(emptyDataBinding);
  }

  /* flag mapping
      flag 0 (0x1L): emptyNetwork
      flag 1 (0x2L): emptyData
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
