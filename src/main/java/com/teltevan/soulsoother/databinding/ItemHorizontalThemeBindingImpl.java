/*
 * Finds the four id-bearing children of a LinearLayout-rooted view tree and hands them to
 * ItemHorizontalThemeBinding, then tracks one dirty flag. The public constructor builds a 5-slot
 * array with mapBindings, and the private constructor casts each slot into place. invalidateAll
 * sets the flag and requests a rebind, while executeBindings only clears it, so no view values are
 * written here.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class ItemHorizontalThemeBindingImpl extends ItemHorizontalThemeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 of the mapBindings array is the root, so these ids take slots 1 to 4, which is
        // why the size passed below is 5.
        sViewsWithIds.put(R.id.leftViewLine, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.tvThemeName, 3);
        sViewsWithIds.put(R.id.rightViewLine, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 (all 64 bits set), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order: ivCover sits in
        // slot 2 but is passed first. A child of another type would throw ClassCastException. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout; its tag is cleared after mapping, and setRootTag then
        // ties this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
