/*
 * Holds and rebinds the views of the launcher layout. A static table maps seven view ids to slots
 * 1 to 7, and the CoordinatorLayout root takes slot 0. The public constructor has mapBindings
 * build the 8-slot array, and the private one casts each slot into the superclass, clears the
 * root's tag and marks itself dirty. mDirtyFlags is the only state; with nothing bound,
 * executeBindings just clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The snake-case ids app_logo and ll_hot_region fill slots 3 and 6, which the constructor
        // passes to the appLogo and llHotRegion fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.rlRoot, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutLogo, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.app_logo, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.nativeAdContainer, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.imgPoster, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ll_hot_region, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.skipView, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed; the casts follow the superclass parameter
        // order, e.g. bindings[3] is appLogo and bindings[4] the ad container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root at slot 0 has no id entry; its tag is cleared once the reference is kept.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 asks for a full rebind and keeps hasPendingBindings true
                // until the next pass.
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
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply; the pass only resets the dirty flags under the lock.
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
