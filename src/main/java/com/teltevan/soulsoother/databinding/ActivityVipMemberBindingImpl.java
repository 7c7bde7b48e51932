/*
 * Connects the VIP member layout to ActivityVipMemberBinding. Its LinearLayout root holds a
 * FrameLayout that hosts an included error layout. mapBindings fills eight slots and builds the
 * nested IncludeLoadMemberItemErrorBinding in slot 2, which the constructor registers as observed
 * field 0. Invalidation, pending checks, the lifecycle owner and execution are all passed down to
 * that child. A change in the child sets bit 0x1 of mDirtyFlags, while the parent's own refresh
 * uses bit 0x2.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityVipMemberBindingImpl extends ActivityVipMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight entries to match the bindings array. The include sits under slot 1, the
        // FrameLayout, and its binding lands in slot 2 with the include_load_member_item_error
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_load_member_item_error"},
            new int[] {2},
            new int[] {R.layout.include_load_member_item_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.gridView, 6);
        sViewsWithIds.put(R.id.tvMemberExpiryTips, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    /**
     * Length 8 is one above the highest slot, 7.
     */
    public ActivityVipMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVipMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding.
        super(bindingComponent, root, 1
            , (com.teltevan.soulsoother.view.NoScrollGridView) bindings[6]
            , (com.teltevan.soulsoother.databinding.IncludeLoadMemberItemErrorBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Links the child to this binding, so a change in it arrives at onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.includeErrorBinding);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and also invalidates the child, so both rebind on the next scheduled pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeErrorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own bits first, then the child, so pending work in the included layout alone
     * still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeErrorBinding.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((com.teltevan.soulsoother.databinding.IncludeLoadMemberItemErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and returns false.
     */
    private boolean onChangeErrorBinding(com.teltevan.soulsoother.databinding.IncludeLoadMemberItemErrorBinding ErrorBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner down, so the included layout follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are cleared before the child runs; executeBindingsOn then applies the child's pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeErrorBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
