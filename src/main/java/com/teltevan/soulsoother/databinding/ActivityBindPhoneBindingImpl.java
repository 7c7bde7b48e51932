/*
 * Fills the bind-phone fields by slot. sViewsWithIds gives mapBindings a slot for each of eight
 * view ids, slot 0 being the root RelativeLayout, and the constructor casts each slot into the
 * base class's fields. There are no includes, variables or observed fields, so the only state is
 * bit 0x1 of mDirtyFlags. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without binding anything else.
 */
package com.teltevan.soulsoother.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAuth, 4);
        // For example, etMobileNum goes to slot 5, which is cast to EditText and becomes both
        // etMobileNum and etPhone in the base class.
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.etMobileNum, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.etCode, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvSentCode, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvBind, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 slots are the eight listed ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false. Casts follow
        // the base constructor's parameter order, not slot order, so slot 6 (etCode) comes first.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.teltevan.soulsoother.util.SentCodeTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones default of mDirtyFlags with 0x1 and schedules the first pass.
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
        // No variables exist, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no bound expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
