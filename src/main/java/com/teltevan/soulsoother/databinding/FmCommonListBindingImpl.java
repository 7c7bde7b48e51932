/*
 * Implements the fm_common_list binding, which has no variables. Construction maps the view tree
 * into five slots, assigns them to the base fields and registers the empty-data and empty-network
 * includes as children. mDirtyFlags holds 0x1 for a network-include change, 0x2 for a data-include
 * change and 0x4 for a full invalidation. Invalidation, pending checks, lifecycle owner and
 * execution are each passed on to both includes, so they stay in step with this binding.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class FmCommonListBindingImpl extends FmCommonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root. Slots 1 and 2 receive the include_empty_network and
        // include_empty_data bindings found under it, and slots 3 and 4 receive the views mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_network, R.layout.include_empty_data});
        sViewsWithIds = new SparseIntArray();
        // In this layout recyclerView takes slot 3 and runningView slot 4, the reverse of
        // fm_comment_msg.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.runningView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FmCommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must cover the highest slot, 4, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmCommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, one per include. Slots are passed as 2, 1, 3 and 4 to fit the
        // parent's parameter order of emptyData, then emptyNetwork.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.teltevan.soulsoother.view.RunningView) bindings[4]
            );
        // Both includes are registered as contained before the first invalidation reaches them.
        setContainedBinding(this.emptyData);
        setContainedBinding(this.emptyNetwork);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout's mapping tag from the root and then tags root with this binding for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the mask outright, and the includes are invalidated on the next two
                // lines.
                mDirtyFlags = 0x4L;
        }
        emptyNetwork.invalidateAll();
        emptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Short-circuits on this binding's own bits before asking either include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (emptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyNetwork.setLifecycleOwner(lifecycleOwner);
        emptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the network include and field 1 the data include, matching their slot order
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(IncludeEmptyDataBinding EmptyData, int fieldId) {
        // A data-include change with fieldId 0 ORs in 0x2. From 0x1 the mask becomes 0x3 and true
        // is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        // Only fieldId 0 sets 0x1; any other field id leaves the mask as it is and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is zeroed first, so changes reported while the includes rebind set bits
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyNetwork);
        executeBindingsOn(emptyData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
