/*
 * Concrete binding for the password-reset layout. The public constructor runs mapBindings over
 * eleven slots, and the private constructor casts slots 1 to 10 into the ten parent fields in the
 * same order as the id table in the static block. Slot 0 is the root LinearLayout, kept here only
 * to clear its tag. With no variables, mDirtyFlags under the instance lock is all the state:
 * invalidateAll sets 0x1, hasPendingBindings tests for nonzero and executeBindings resets it to 0.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to the slot index the private constructor casts; adding a view means adding an
     * id here, raising the slot count and inserting the matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.etConfirmPassword, 2);
        sViewsWithIds.put(R.id.etMobileNum, 3);
        sViewsWithIds.put(R.id.etNewPassword, 4);
        sViewsWithIds.put(R.id.layoutActionBack, 5);
        sViewsWithIds.put(R.id.layoutAuth, 6);
        sViewsWithIds.put(R.id.layoutResetPassword, 7);
        sViewsWithIds.put(R.id.tvReset, 8);
        sViewsWithIds.put(R.id.tvSentCode, 9);
        sViewsWithIds.put(R.id.tvSubmit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids; it must equal the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by position, so slot 9 must hold the SentCodeTextView; a view of another class
        // there fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.teltevan.soulsoother.util.SentCodeTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the root has been bound.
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
        // Returns true for any id; the argument is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is applied after clearing because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding stays pending until the constructor's invalidateAll
     * and a later executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
