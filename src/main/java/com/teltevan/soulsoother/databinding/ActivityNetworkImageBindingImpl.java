/*
 * Wires the network-image screen's views into the superclass fields. The layout has no includes
 * and no variables, so a binding pass does no view work. mapBindings fills a 6-slot array from the
 * id table, and the constructor casts slots 1 to 5 into fields and keeps slot 0 as the root.
 * invalidateAll then marks flag 0 and requests a rebind, and executeBindings answers it by
 * clearing the flags.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNetworkImageBindingImpl extends ActivityNetworkImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null and mapBindings looks up
        // only the id table.
        sIncludes = null;
        // Ids map to slots 1 through 5, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.magicIndicator, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityNetworkImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNetworkImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false. Arguments follow the superclass order, so slot 2 (back action) is passed before
        // slot 1 (toolbar).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[5]
            );
        // Slot 0 is the root, kept privately because the superclass has no field for it; its tag
        // is cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is bit 0 (0x1), which has no variable behind it and marks the
                // whole binding dirty.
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
        // With no variables, every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no expressions. hasPendingBindings
        // reads false afterwards until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
