/*
 * Concrete binding for the gift activity list, holding two included child bindings and four views
 * located by id. After mapBindings fills seven slots, the private constructor passes slots 1 to 6
 * to the parent and registers both includes as contained bindings. mDirtyFlags uses three bits:
 * 0x1 and 0x2 for changes reported by the empty-data and empty-network includes, and 0x4 for a
 * full invalidation. Invalidating, checking pending work, setting a lifecycle owner and executing
 * are each repeated on both includes, data before network.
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

public class ActivityGiftActivityListBindingImpl extends ActivityGiftActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, two includes at 1 and 2, and four ids at 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under the root (index 0); the tag, slot and layout arrays
        // match by position, so the first tag goes to slot 1 with R.layout.include_empty_data.
        sIncludes.setIncludes(0,
            new String[] {"include_empty_data", "include_empty_network"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_data, R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutActionBack, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.runningView, 5);
        sViewsWithIds.put(R.id.swipeLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGiftActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGiftActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observable ids 0 and 1, which onFieldChange maps to the two
        // includes.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[1]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teltevan.soulsoother.view.RunningView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Registering them as contained bindings routes each include's rebind requests through
        // this parent.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two per-include bits, so a full invalidation stays distinct
                // from a single include's change; after executeBindings clears the flags to 0,
                // this sets exactly 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, because a full rebind of the parent must refresh them.
        includeEmptyData.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flags; any include with pending work makes the whole
        // binding pending.
        if (includeEmptyData.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so they run under the same lifecycle as the parent.
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which include reported; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmptyData((IncludeEmptyDataBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyNetwork((IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeEmptyData(IncludeEmptyDataBinding includeEmptyData, int fieldId) {
        // Only a change to all properties (BR._all) is handled: a _all report sets bit 0x1 and
        // returns true, while a single named property returns false.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeEmptyNetwork(IncludeEmptyNetworkBinding includeEmptyNetwork, int fieldId) {
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    // Same rule for the network include, using bit 0x2; with 0x1 already set, the
                    // flags become 0x3.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags were cleared before the includes run, so a change reported while they execute
        // stays pending for the next pass.
        executeBindingsOn(includeEmptyData);
        executeBindingsOn(includeEmptyNetwork);
    }

    /**
     * The initial all-ones value keeps the binding pending until the constructor's invalidateAll
     * and the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
