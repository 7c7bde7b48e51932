/*
 * Maps a LinearLayout-rooted tree with one id-bearing TextView into a 2-slot array and passes that
 * view to ItemIndexDataHeaderBinding. The constructor tags the root and invalidates, and a
 * lock-guarded dirty flag then tracks pending work that executeBindings clears without writing to
 * tvTitle.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class ItemIndexDataHeaderBindingImpl extends ItemIndexDataHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // One child id in slot 1 plus the root in slot 0 gives the size of 2 below.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemIndexDataHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIndexDataHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The child found with the tvTitle id must be a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root must be a LinearLayout; its tag is cleared before setRootTag ties this binding
        // to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; setting it makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind pass only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
}
