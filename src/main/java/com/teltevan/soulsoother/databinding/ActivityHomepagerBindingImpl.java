/*
 * Holds and rebinds the views of the homepage layout. A static table maps 14 view ids to slots 1
 * to 14, and slot 0 is the CoordinatorLayout root. The public constructor has mapBindings build
 * the 15-slot array and passes it to the private constructor, which casts each slot into the
 * superclass fields, clears the root's tag and marks the binding dirty. With no variables,
 * includes or expressions, mDirtyFlags is the only state and executeBindings just clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHomepagerBindingImpl extends ActivityHomepagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Slot numbers here must line up with the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewTag, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMainTabHome, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivMainTabHome, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMainTabDiscover, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivMainTabDiscover, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutPoint, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutCenterAction, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMainTabStar, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivMainTabStar, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMainTabMine, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivMainTabMine, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutPoint1, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityHomepagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHomepagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no field is observed; the cast order must follow the superclass
        // constructor parameters, e.g. bindings[7] is the discover tab icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (com.teltevan.soulsoother.view.IndexViewPager) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root at slot 0 is not in the id table; its tag is cleared once the reference is
        // kept.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a full rebind; setting it makes hasPendingBindings
                // true until executeBindings runs.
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
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate; the pass only clears the dirty flags under the lock.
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
