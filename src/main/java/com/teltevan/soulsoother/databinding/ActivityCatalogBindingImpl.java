/*
 * Builds the activity_catalog binding from a view tree: the constructor maps the tree into ten
 * slots, passes them to the parent fields and links the two include bindings as children. No
 * variables or expressions are bound, so a rebind only clears mDirtyFlags and forwards work to the
 * includes. In mDirtyFlags, 0x1 marks a change in the empty-network include, 0x2 one in the
 * empty-data include and 0x4 a full invalidation.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RunningView;

public class ActivityCatalogBindingImpl extends ActivityCatalogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  private long mDirtyFlags = -1L;

  static {
    // Ten slots: root 0, RelativeLayout 1, includes 2 and 3, id-mapped views 4 to 9; mapBindings
    // is called with the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The includes sit inside the view at slot 1, with include_empty_network filling slot 2 and
    // include_empty_data slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {2, 3},
            new int[] {R.layout.include_empty_network,
                    R.layout.include_empty_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutToolbar, 4);
    sViewsWithIds.put(R.id.layoutActionBack, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.layoutActionAddCatalog, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.runningView, 9);
  }

  public ActivityCatalogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityCatalogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 goes to emptyDataLayout and slot 2 to emptyNetworkLayout, matching setIncludes; the 2
    // is one observed local field per include.
    super(bindingComponent, root, 2, (IncludeEmptyDataBinding) bindings[3], (IncludeEmptyNetworkBinding) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (RecyclerView) bindings[8], (RunningView) bindings[9], (TextView) bindings[6]);
    // Links each include as a child so that its rebind requests are routed through this binding.
    setContainedBinding(this.emptyDataLayout);
    setContainedBinding(this.emptyNetworkLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any include bits are replaced by the full-invalidation bit;
        // the includes are invalidated on their own just below.
        mDirtyFlags = 0x4L;
    }
    emptyNetworkLayout.invalidateAll();
    emptyDataLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyNetworkLayout.hasPendingBindings()) {
        return true;
    }
    if (emptyDataLayout.hasPendingBindings()) {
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
    emptyDataLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the empty-network include and 1 the empty-data include; any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onIncludeEmptyNetworkChanged((IncludeEmptyNetworkBinding) object, fieldId);
      case 1 :
        return onIncludeEmptyDataChanged((IncludeEmptyDataBinding) object, fieldId);
    }
    return false;
  }

  private boolean onIncludeEmptyNetworkChanged(
      IncludeEmptyNetworkBinding emptyNetworkLayout, int fieldId) {
    // fieldId 0 is the whole-object change; only that sets 0x1 and returns true, which makes the
    // base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onIncludeEmptyDataChanged(IncludeEmptyDataBinding emptyDataLayout,
      int fieldId) {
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
        // The flags are cleared first and nothing local is bound; executeBindingsOn then runs
        // whatever each include has pending.
        mDirtyFlags = 0;
    }
    executeBindingsOn(emptyNetworkLayout);
    executeBindingsOn(emptyDataLayout);
  }
}
