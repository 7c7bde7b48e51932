/*
 * Concrete binding for fm_sentence_list that wires in two included layouts and keeps their binding
 * state in step with its own. The static tables tell mapBindings where each view goes: the
 * includes inside slot 1 land in slots 2 and 3, and the id-tagged views in slots 4 to 6. After
 * construction, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act first
 * on this binding and then on both includes, so one call on the parent covers the whole tree. No
 * variables are declared, so the binding pass sets no view properties of its own.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FmSentenceListBindingImpl extends FmSentenceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the SwipeRefreshLayout root, 1 the RelativeLayout holding the
        // includes, 2 and 3 the include bindings, 4 to 6 the views with ids. setIncludes pairs tag
        // names, slots and layouts by array position, so the network include goes to 2 and the
        // data include to 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {2, 3},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network,
                com.teltevan.soulsoother.R.layout.include_empty_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvUpdateCount, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FmSentenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FmSentenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local fields 0 and 1, which onFieldChange maps to the network
        // and data includes.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teltevan.soulsoother.view.RunningView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Registers this binding as the container of each include, so the includes' rebind
        // requests are routed through this binding.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        // Clearing the tags on the inner layout and the root drops the markers that mapBindings
        // used; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; the includes must be invalidated separately because
                // their dirty flags live in their own bindings.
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
        // The includes are checked after this binding's own flags, so a pending change in either
        // one keeps this returning true even when mDirtyFlags is 0.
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
        // Forwarded so both includes observe with the same owner as this binding.
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the network include and slot 1 the data include; any other slot returns false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        // Only fieldId 0 counts as a change: flags at 0x4 become 0x5 and true is returned so a
        // rebind is requested; any other fieldId returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyData(IncludeEmptyDataBinding EmptyData, int fieldId) {
        // Same rule with bit 0x2: from 0, a data change gives 0x2, and a following network change
        // gives 0x3.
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
            // Flags are cleared under the lock before the includes run, so a change raised while
            // they bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in this same pass, the network include first.
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptyData);
    }
    // dirty flags: 0x1 network include, 0x2 data include, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
