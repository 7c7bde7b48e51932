/*
 * Binds the select-music layout's views to a binding object. A 9-slot table places the root in
 * slot 0, the frame in slot 1, the included empty-data layout in slot 2 and six views with ids in
 * slots 3 to 8. The constructor unpacks the slots into fields and registers the include as a child
 * binding. A two-bit mask tracks pending work: invalidateAll and the empty-data change handler set
 * bits, and executeBindings clears them and then rebinds the child.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class ActivitySelectMusicBindingImpl extends ActivitySelectMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 must match the size passed to mapBindings: root, frame, one include and six views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The frame in slot 1 holds the single included empty-data layout, which goes into slot 2.
        sIncludes.setIncludes(1,
                new String[] {"include_empty_data"},
                new int[] {2},
                new int[] {R.layout.include_empty_data});
        // These slot numbers are the ones the private constructor casts from; spinKitView is put
        // at 8 and read from bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.spinKitView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySelectMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the empty-data include, matching the one case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the include as contained in this binding before the first invalidateAll.
        setContainedBinding(this.includeEmptyData);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The root and the frame are held only here; their marker tags, used by mapBindings, are
        // cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1; assigning it replaces the whole mask, including the all-ones
                // starting value on the constructor's call.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so the next pass rebinds it as well.
        includeEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; otherwise the answer is whatever the include reports.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding EmptyData, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0: with the mask at 0x2 from invalidateAll, it becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a bit set during its rebinding remains for the
            // next pass.
            mDirtyFlags = 0;
        }
        // The child applies its own pending work; this binding has no views of its own to update.
        executeBindingsOn(includeEmptyData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
