/*
 * Implements the select-topic binding by walking the inflated view tree once, collecting views
 * into an array with fixed slots, and handing those slots to the parent constructor. Slot 0 is the
 * root LinearLayout and slot 1 a FrameLayout holding the loading, empty-network and empty-data
 * includes in slots 2 to 4. Slots 5 to 10 hold the views found by id. The layout declares no
 * variables, so a bind pass only clears the dirty mask and forwards work to the three included
 * bindings. A change inside an include sets one bit of mDirtyFlags through onFieldChange.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectTopicBindingImpl extends ActivitySelectTopicBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 11 is the total slot count and must equal the array size given to mapBindings;
    // setIncludes(1, ...) places the includes inside the view at slot 1 and pairs each layout name
    // with its slot and layout resource, position by position.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_network", "include_empty_data"},
            new int[] {2, 3, 4},
            new int[] {com.teltevan.soulsoother.R.layout.include_loading,
                com.teltevan.soulsoother.R.layout.include_empty_network,
                com.teltevan.soulsoother.R.layout.include_empty_data});
    // Maps each view id to its slot; the private constructor reads the views back from exactly
    // these indexes, e.g. etSearch from slot 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 5);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 6);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 7);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionCreate, 8);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.etSearch, 9);
    sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.FrameLayout contentLayout;

  public ActivitySelectTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an Object[11], so every index read in the private constructor must stay
    // below 11 and agree with the two tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivitySelectTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves observable local fields 0 to 2, which onFieldChange maps to the loading,
    // empty-network and empty-data includes.
    super(bindingComponent, root, 3
      , (com.ruffian.library.widget.REditText) bindings[9]
      , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[4]
      , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[2]
      , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.TextView) bindings[7]
      );
    this.contentLayout = (android.widget.FrameLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each included binding is registered as contained in this one, which is what lets its changes
    // arrive in onFieldChange here.
    setContainedBinding(this.includeEmptyData);
    setContainedBinding(this.includeLoading);
    setContainedBinding(this.includeEmptyNetwork);
    setRootTag(root);
    // Runs after every field is assigned, because invalidateAll calls into all three included
    // bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, the bit for this binding itself; the includes are invalidated through
        // their own invalidateAll calls rather than through a bit here.
        mDirtyFlags = 0x8L;
    }
    includeLoading.invalidateAll();
    includeEmptyNetwork.invalidateAll();
    includeEmptyData.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any include counts as pending here, so one call reports on the whole tree.
    if (includeLoading.hasPendingBindings()) {
        return true;
    }
    if (includeEmptyNetwork.hasPendingBindings()) {
        return true;
    }
    if (includeEmptyData.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no layout variables, any id is reported as set although nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Every include gets the same owner, so the nested bindings observe with one lifecycle.
    includeLoading.setLifecycleOwner(lifecycleOwner);
    includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    includeEmptyData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot registered for an include: 0 loading, 1 empty-network, 2
    // empty-data; any other id returns false and sets no bit.
    switch (localFieldId) {
        case 0 :
            return onIncludeLoadingChanged((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
        case 1 :
            return onIncludeEmptyNetworkChanged((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        case 2 :
            return onIncludeEmptyDataChanged((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeLoadingChanged(com.teltevan.soulsoother.databinding.IncludeLoadingBinding IncludeLoading, int fieldId) {
    // field id 0 stands for any change of the included binding
    if (fieldId == 0) {
      synchronized(this) {
          // Sets flag 0; returning true tells the base class the change was handled and a rebind
          // is needed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onIncludeEmptyNetworkChanged(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIncludeEmptyDataChanged(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding IncludeEmptyData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared before forwarding, so a change that arrives while the includes rebind
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeLoading);
    executeBindingsOn(includeEmptyNetwork);
    executeBindingsOn(includeEmptyData);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeLoading
      flag 1 (0x2L): includeEmptyNetwork
      flag 2 (0x4L): includeEmptyData
      flag 3 (0x8L): null
    flag mapping end*/
}
