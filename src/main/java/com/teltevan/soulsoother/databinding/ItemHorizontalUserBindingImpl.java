/*
 * Fills ItemHorizontalUserBinding from an inflated LinearLayout-rooted tree with two id-bearing
 * children, then manages a dirty flag that is never tied to any data. Construction maps the tree
 * into a 3-slot array, casts the slots, tags the root and invalidates. executeBindings just resets
 * the flag.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class ItemHorizontalUserBindingImpl extends ItemHorizontalUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Two ids plus the root in slot 0 give the array size of 3 used by the constructor.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.rightViewLine, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemHorizontalUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both casts must match the real child types. The ImageView in slot 1 becomes ivHead and
        // the View in slot 2 becomes rightViewLine.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clearing the root's tag after mapping and then calling setRootTag links the root view to
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the single bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flag, so a
            // concurrent clear is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields are registered (count 0), so there is never a change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
