/*
 * Binds the compress dialog's layout to its binding object: a LinearLayout root holding a
 * PictureSpinView. The public constructor walks the inflated tree once through mapBindings into a
 * two-slot array. The private constructor hands slot 1 to the superclass, keeps slot 0 as the
 * root, then marks everything dirty. With no variables or observed fields, a rebind only clears
 * mDirtyFlags.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.PictureSpinView;

@SuppressWarnings("unchecked")
public class DialogCompressBindingImpl extends DialogCompressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array. Slot 0 is reserved for the root, which is why mapBindings
        // is asked for 2 slots.
        sViewsWithIds.put(R.id.spinKitView, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogCompressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogCompressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PictureSpinView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it. setRootTag then stores this
        // binding on root, so a later bind or getBinding on the same view finds it.
        this.rootLayout.setTag(null);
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
