/*
 * Binds a view tree whose root, slot 0, is a SwipeRefreshLayout wrapping a RelativeLayout, a
 * RecyclerView, a RunningView and the include_empty_network and include_empty_data layouts. The
 * public constructor runs mapBindings once to fill a six-slot array, and the private constructor
 * hands the slots to the superclass before calling invalidateAll for a first bind. One long,
 * mDirtyFlags, is read and written only under synchronized(this). Its bits 0 and 1 record changes
 * reported by the two included bindings, and bit 2 records a full invalidation. executeBindings
 * clears the flags and then runs each included binding's pending work.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class FmStarHeadListBindingImpl extends FmStarHeadListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all, and only slot 1, the RelativeLayout, hosts includes: the network
        // layout fills slot 2 and the data layout slot 3, matching the casts below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {2, 3},
            new int[] {R.layout.include_empty_network,
                R.layout.include_empty_data});
        // These views are found by id rather than by tag: recyclerView lands in slot 4 and
        // runningView in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.runningView, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmStarHeadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must cover the highest index read by the private constructor, bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FmStarHeadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings, which
        // onFieldChange receives as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teltevan.soulsoother.view.RunningView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        // Slot 1 is the inner RelativeLayout, while slot 0, the root, went to the superclass as
        // the SwipeRefreshLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits, and the included bindings are
                // invalidated as well before a rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        includeEmptyNetwork.invalidateAll();
        includeEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each included binding, and the check stops at the
            // first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        // Only field id 0 sets bit 0; any other id records nothing and returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding IncludeEmptyData, int fieldId) {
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
            // Flags are reset before the included bindings run, so a change arriving while they
            // execute sets its bit again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptyData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyNetwork
        flag 1 (0x2L): includeEmptyData
    flag mapping end*/
}
