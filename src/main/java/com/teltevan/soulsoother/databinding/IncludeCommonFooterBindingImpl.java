/*
 * Concrete binding for include_common_footer, a LinearLayout holding three included layouts. It
 * builds their child bindings while mapping the tree and links each child to itself. It then
 * forwards invalidation, pending checks, the lifecycle owner and binding execution to all three
 * children. mDirtyFlags uses bit 0x1 for the empty-comment child, 0x2 for empty-network and 0x4
 * for loading, each set when that child reports a change, and bit 0x8 for a full invalidate.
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

public class IncludeCommonFooterBindingImpl extends IncludeCommonFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the slot count, the root plus three includes. setIncludes(0, ...) places them
        // directly under slot 0, and the three arrays line up by position: include name, slot and
        // layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_comment", "include_empty_network", "include_loading"},
            new int[] {1, 2, 3},
            new int[] {R.layout.include_empty_comment, R.layout.include_empty_network, R.layout.include_loading});
        // No plain view has an id here, so only the includes are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeCommonFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeCommonFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves one slot per child binding; those slots are the
        // localFieldId values 0, 1 and 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) bindings[1]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[3]
            );
        // Marks this binding as each child's container, so rebind requests from a child go through
        // this binding.
        setContainedBinding(this.includeEmptyComment);
        setContainedBinding(this.includeEmptyNetwork);
        setContainedBinding(this.includeLoading);
        // Slot 0 is the footer's LinearLayout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after the children are linked, because invalidateAll calls into all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind; the children are invalidated directly below instead
                // of through their own bits.
                mDirtyFlags = 0x8L;
        }
        includeEmptyComment.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        includeLoading.invalidateAll();
        // Requested after the children are invalidated, so one pass covers the footer and all
        // three.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any child has work, checked in order and stopping at the
        // first true; with flags 0 and only includeLoading dirty, the result is still true.
        if (includeEmptyComment.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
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
        // The base class gets the owner first, then each child gets the same one, null included,
        // so all four bindings share a single owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyComment.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the child's slot; any id outside 0 to 2 returns false, meaning no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmptyComment((IncludeEmptyCommentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyNetwork((IncludeEmptyNetworkBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLoading((IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeEmptyComment(IncludeEmptyCommentBinding includeEmptyComment, int fieldId) {
        // Only a whole-object change (BR._all) marks the child's bit; a change to one named field
        // returns false and leaves the flags as they were.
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
                    // Uses 0x2; if the comment child had already set 0x1, the flags become 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLoading(IncludeLoadingBinding includeLoading, int fieldId) {
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    // Uses 0x4; combined with the 0x8 from invalidateAll the flags would read 0xC.
                    mDirtyFlags |= 0x4L;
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
        // Each child's bindings are run now, in layout order, as part of this pass rather than in
        // a separate one.
        executeBindingsOn(includeEmptyComment);
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeLoading);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
