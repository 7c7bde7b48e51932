/*
 * Binds the fm_task_list view tree: a RelativeLayout root in slot 0 holds the
 * include_empty_network and include_empty_data layouts, and a RecyclerView and a RunningView are
 * found by id. mapBindings fills a five-slot array in the public constructor, and the private
 * constructor passes the slots to the superclass, links both includes and calls invalidateAll. All
 * state lives in one long, mDirtyFlags, touched only under synchronized(this). Bits 0 and 1 are
 * set by change reports from the includes and bit 2 by invalidateAll. executeBindings clears the
 * flags, then lets each include run its own pending work.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class FmTaskListBindingImpl extends FmTaskListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The includes sit under slot 0, the root: network in slot 1, data in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_network,
                R.layout.include_empty_data});
        // Slots 3 and 4 receive the views looked up by id, which fills the five slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.runningView, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the array indices read below, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is the network include and id 1 the data include.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.teltevan.soulsoother.view.RunningView) bindings[4]
            );
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        // After the root is taken from slot 0 its tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind; the assignment drops earlier bits, and the included
                // bindings are also invalidated before requestRebind.
                mDirtyFlags = 0x4L;
        }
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
        // Checked only after this binding's own flags are found to be 0; the first include with
        // work pending ends the check.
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
        // Field id 0 sets bit 0, so flags of 0x2 become 0x3; other ids change nothing and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding IncludeEmptyData, int fieldId) {
        // Same rule for the data include: only field id 0 sets bit 1 (0x2).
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
            // The reset comes before the includes execute, so a change arriving meanwhile is not
            // lost.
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
