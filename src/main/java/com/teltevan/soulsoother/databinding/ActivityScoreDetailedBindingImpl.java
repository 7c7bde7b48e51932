/*
 * Resolves the score detailed layout's inflated views into the typed fields of
 * ActivityScoreDetailedBinding and keeps two included layouts, held in binding slots 2 and 3, in
 * step with it. The public constructor maps the view tree once. The private constructor hands the
 * views to the superclass, registers both includes and calls invalidateAll to schedule a first
 * pass. No variables are bound here, so executeBindings only clears mDirtyFlags and runs each
 * include's pending bindings. onFieldChange and the two onChange methods set one flag bit when an
 * include reports a change.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityScoreDetailedBindingImpl extends ActivityScoreDetailedBinding  {

    /**
     * Slot 1, the RelativeLayout, holds two includes placed in slots 2 and 3 with the given layout
     * resources. The table size 9 equals the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {2, 3},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network,
                com.teltevan.soulsoother.R.layout.include_empty_data});
        // Maps view ids to slots 4 to 8. Slots 0 and 1 have no entry here and are the container
        // views read directly in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.layoutActionBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.runningView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContainer;
    @NonNull
    private final android.widget.RelativeLayout layoutRelative;

    public ActivityScoreDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array, laid out by the two tables above, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScoreDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange.
        // Slots are passed in the superclass parameter order, so bindings[3] becomes the
        // empty-data include and bindings[2] the network one.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.teltevan.soulsoother.view.RunningView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once the view has been located.
        this.layoutContainer.setTag(null);
        this.layoutRelative = (android.widget.RelativeLayout) bindings[1];
        this.layoutRelative.setTag(null);
        setRootTag(root);
        // Must come after every field is set, since invalidateAll dereferences both include
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 or 0x2 bit is replaced by
                // the full-refresh bit 0x4.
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
        // The binding counts as pending while either include still has work, even with its own
        // flags at zero.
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
        // This layout declares no variables, so any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding EmptyData, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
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
            // Flags are zeroed under the lock first; each include then executes only its own
            // pending bindings through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptyData);
    }
    // dirty flag: 0x1 empty network include, 0x2 empty data include, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
