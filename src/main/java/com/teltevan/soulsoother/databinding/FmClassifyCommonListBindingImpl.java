/*
 * Concrete binding for fm_classify_common_list. mapBindings fills five slots: 0 is the root
 * RelativeLayout, 1 to 3 are the child bindings of the loading, empty-network and empty-data
 * includes, which sit directly under the root, and 4 is the RecyclerView. Each child is a
 * contained binding and an observed local field, with local ids 0, 1 and 2 mapped to dirty bits
 * 0x1, 0x2 and 0x4, while bit 0x8 marks a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and execution are forwarded to all three children in include order.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FmClassifyCommonListBindingImpl extends FmClassifyCommonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Passing 0 places all three includes under the root; the slot array {1, 2, 3} must line
        // up element by element with the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading", "include_empty_network", "include_empty_data"},
            new int[] {1, 2, 3},
            new int[] {com.teltevan.soulsoother.R.layout.include_loading, com.teltevan.soulsoother.R.layout.include_empty_network, com.teltevan.soulsoother.R.layout.include_empty_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FmClassifyCommonListBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 5, sIncludes, sViewsWithIds));
    }
    private FmClassifyCommonListBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Three local fields, one per child; the arguments are reordered from slots 3, 1 and 2 to
        // fit the parent's parameter order.
        super(root, view, 3
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[1]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // All three children are made contained before invalidateAll runs, so their rebind
        // requests pass through this binding from the first call.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeEmptyNetwork);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-binding bit; the children's bits stay clear because each child
                // is invalidated directly just below.
                mDirtyFlags = 0x8L;
        }
        includeLoading.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        includeEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in include order and the first pending one ends the search.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included layout gets the same owner, so LiveData observed inside it follows this
        // binding's lifecycle.
        this.includeLoading.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 1 with field id 0 reaches onIncludeEmptyNetworkChanged and sets
        // 0x2, while field id 3 for the same child returns false and requests no rebind.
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
    // field id 0 marks a change of the whole included binding
    private boolean onIncludeEmptyDataChanged(IncludeEmptyDataBinding IncludeEmptyData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps bits set by other children: flags at 0x1 after a loading change
                        // become 0x5.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeLoadingChanged(IncludeLoadingBinding IncludeLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeEmptyNetworkChanged(IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the pass lets a change that arrives mid-pass keep its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // Children run in the same order they are invalidated: loading, empty network, then empty
        // data.
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptyData);
    }
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeEmptyNetwork
        flag 2 (0x4L): includeEmptyData
        flag 3 (0x8L): null
    flag mapping end*/
}
