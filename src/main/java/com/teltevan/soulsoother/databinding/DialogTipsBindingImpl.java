/*
 * Builds the tips dialog binding from one pass over the inflated tree. The root LinearLayout goes
 * to a private field, and the four TextViews, found by id, go to DialogTipsBinding. Its rebind
 * cycle holds only a dirty flag: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, because nothing here binds data.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class DialogTipsBindingImpl extends DialogTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices follow layout order, from the title at 1 to tvPositive at 4, so the bindings
        // array needs five slots counting the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvTipsContent, 2);
        sViewsWithIds.put(R.id.tvNegative, 3);
        sViewsWithIds.put(R.id.tvPositive, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its TextViews in name order, so the slots arrive mixed: tvNegative from
        // 3, tvPositive from 4, tvTipsContent from 2 and tvTitle from 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag frees it once mapBindings has read it. setRootTag then
        // ties this binding to the root under its own tag key.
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
