/*
 * Finds the topic list views by id in one pass over the hierarchy and passes them, cast, to the
 * base class. With no variables, includes or observed fields, rebinding here only manages a single
 * dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTopicListBindingImpl extends ActivityTopicListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        // Ids map to slots 1 to 5, while slot 0 is the root, which mapBindings fills itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.magicIndicator, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // It passes 0 local fields because nothing is observed. Arguments follow the base
        // constructor order, so layoutActionBack takes slot 2 even though it precedes
        // layoutToolbar, whose slot is 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[5]
            );
        // The root is kept here because the base class declares no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it to locate slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 0 makes hasPendingBindings report true until the scheduled
                // executeBindings clears the flag.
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
        // No variables are declared, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The method only clears the flags, because there is nothing to evaluate or forward.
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
