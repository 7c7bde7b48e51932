/*
 * Builds the fm_fans_or_follow binding: it finds the views, wires in two included layouts and
 * keeps them in step with its own rebinding. The constructor calls mapBindings once to fill a
 * six-slot array, casts the slots into the base-class fields, then calls invalidateAll, which also
 * invalidates both includes. Change notices from the includes arrive through onFieldChange and set
 * bits in mDirtyFlags. executeBindings clears those bits under the object lock, then asks each
 * include to run its own pending bindings. The layout has no variables or expressions of its own.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class FmFansOrFollowBindingImpl extends FmFansOrFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot plan for mapBindings. The include tags on the root (slot 0) go to slots 1 and 2
        // along with their layouts, and the three views with ids go to slots 3 to 5. The size 6
        // must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_data", "include_empty_network"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_data, R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.runningView, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmFansOrFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed as the local field count reserves field ids 0 and 1, which onFieldChange maps
     * to emptyFans and emptyNetwork in that order.
     */
    private FmFansOrFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[1]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.teltevan.soulsoother.view.RunningView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        // Marks both includes as contained in this binding before invalidateAll runs, so their
        // rebinding is driven through this one.
        setContainedBinding(this.emptyFans);
        setContainedBinding(this.emptyNetwork);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on the root; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, kept apart from the 0x1 and 0x2 change bits for the
                // includes. It keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        emptyFans.invalidateAll();
        emptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside either include also counts, so a caller waiting on this binding also
        // waits for the nested ones.
        if (emptyFans.hasPendingBindings()) {
            return true;
        }
        if (emptyNetwork.hasPendingBindings()) {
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
        emptyFans.setLifecycleOwner(lifecycleOwner);
        emptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order the includes were registered: 0 is emptyFans and 1 is emptyNetwork.
        // Any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyFans((IncludeEmptyDataBinding) object, fieldId);
            case 1 :
                return onChangeEmptyNetwork((IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyFans(IncludeEmptyDataBinding emptyFans, int fieldId) {
        // Only a whole-object change (BR._all) marks this include dirty; any narrower field id is
        // ignored and returns false.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyNetwork(IncludeEmptyNetworkBinding emptyNetwork, int fieldId) {
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a change flagged after
            // this point leaves a nonzero value for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes are bound only after this binding's own flags are cleared, emptyFans first.
        executeBindingsOn(emptyFans);
        executeBindingsOn(emptyNetwork);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
