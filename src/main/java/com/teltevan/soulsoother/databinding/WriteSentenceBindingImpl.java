/*
 * Concrete binding for write_sentence that ties the included toolbar's binding into its own. The
 * constructor maps the tree into four slots: root 0, toolbar include 1, EditText 2 and counter 3.
 * It then registers the toolbar binding as contained. There are two dirty bits: 0x1 is set when
 * the toolbar binding reports a change to all its fields, and 0x2 is set by invalidateAll.
 * executeBindings clears both and then runs the toolbar's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the toolbar binding, so the two behave
 * as one.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class WriteSentenceBindingImpl extends WriteSentenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include on the root at index 0: the tag "include_toolbar" goes to slot 1 with layout
        // R.layout.cj. The capacity of 4 matches the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvCount, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WriteSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WriteSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 1 local field, the toolbar binding, which onFieldChange dispatches as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.teltevan.soulsoother.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding and are not scheduled on their own.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; it is kept apart from 0x1, the toolbar-change
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, so a full rebind also refreshes the included
        // layout.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are clear.
        if (layoutTitle.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutTitle(ToolbarBinding layoutTitle, int fieldId) {
        // Only the BR._all notification marks the include dirty; a notification for any single
        // property returns false and leaves the flags untouched.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared and hands the toolbar binding its own pending work.
        executeBindingsOn(layoutTitle);
    }

    /**
     * All bits are set at first, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
