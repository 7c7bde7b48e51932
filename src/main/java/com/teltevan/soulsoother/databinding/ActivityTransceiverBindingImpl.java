/*
 * Locates the transceiver views by id in a single walk of the hierarchy and passes them, cast, to
 * the base class. The layout has no variables, includes or observed fields, so rebinding only
 * maintains one dirty flag under a lock on this object. invalidateAll sets that flag and schedules
 * a pass, and executeBindings clears it without touching any view.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransceiverBindingImpl extends ActivityTransceiverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so this table is null.
        sIncludes = null;
        // Ids map to slots 1 to 15, while slot 0 is the root, which mapBindings fills itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutSentComment, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutZam, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivZam, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvZamCount, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutComment, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivComment, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvCommentCount, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutShare, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivShare, 14);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvShareCount, 15);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public ActivityTransceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus the fifteen mapped views. A second constructor is
        // needed because the array must be built inside this(...), since no statement may precede
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTransceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, ivComment
        // comes first but takes slot 11, because sViewsWithIds maps R.id.ivComment to 11; a
        // mismatch would fail the cast or put the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The root CoordinatorLayout is kept here because the base class has no field for it.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has used it.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier value with flag 0 alone, which keeps
                // hasPendingBindings true until the scheduled pass.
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
        // No variables are declared, so every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The method only clears the flags, because there are no expressions to evaluate.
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
