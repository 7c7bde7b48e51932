/*
 * Concrete binding for fm_classify. The constructor maps the inflated tree into nine slots: 0 and
 * 1 are the root LinearLayout and a RelativeLayout, 2 is the child binding for the included
 * include_empty_network layout, and 3 to 8 are views found by id. The child is registered as
 * contained, so invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to it. A change reported by the child sets bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and
 * executeBindings clears both before running the child's pass.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FmClassifyBindingImpl extends FmClassifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 must equal the slot count passed to mapBindings; the include sits under slot 1,
        // the RelativeLayout, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the private constructor casts to the matching field
        // type, so changing a number here means changing the cast too.
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutContent, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    private long mDirtyFlags = -1L;

    public FmClassifyBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }
    private FmClassifyBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Local field count 1 reserves one observed field, id 0, which onFieldChange maps to the
        // included binding.
        super(root, view, 1
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.teltevan.soulsoother.view.RunningView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.teltevan.soulsoother.view.IndexViewPager) bindings[7]
            );
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includeEmptyNetwork);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also reaches the included layout.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (includeEmptyNetwork.hasPendingBindings()) {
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
        // Forwarding lets the included layout observe LiveData against the same owner as this
        // binding.
        this.includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, and a false result requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onIncludeEmptyNetworkChanged((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeEmptyNetworkChanged(IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        switch (fieldId) {
            // field id 0 marks a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Example: with flags at 0 after a pass, a child change makes them 0x1, so
                        // hasPendingBindings is true until the next executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change arriving during the
            // pass sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // The child's pass runs inside this one, after this binding's flags are already cleared.
        executeBindingsOn(includeEmptyNetwork);
    }
    /* flag mapping
        flag 0 (0x1L): includeEmptyNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
