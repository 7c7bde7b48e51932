/*
 * Supplies the concrete binding for the share-mode dialog. One tree walk finds the root
 * LinearLayout and four id-mapped views, and those four go into DialogShareModeBinding's fields. A
 * single dirty flag drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, since no expressions or
 * variables are bound.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class DialogShareModeBindingImpl extends DialogShareModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's index in the bindings array: the card row and its image at 1
        // and 2, the theme row and its image at 3 and 4. Index 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShareCard, 1);
        sViewsWithIds.put(R.id.ivCardPic, 2);
        sViewsWithIds.put(R.id.layoutShareTheme, 3);
        sViewsWithIds.put(R.id.ivThemePic, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogShareModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogShareModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCardPic comes from slot 2 and layoutShareCard from slot 1, matching the id table. The
        // 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Accepts any id and reports it as set without storing anything, because the class keeps
        // no variable fields.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
