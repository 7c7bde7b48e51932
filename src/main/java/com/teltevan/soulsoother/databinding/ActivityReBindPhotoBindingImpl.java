/*
 * Connects an inflated view tree to the typed fields of ActivityReBindPhotoBinding. The static id
 * table gives each view an array slot, mapBindings fills an eight-slot array from the tree, and
 * the private constructor casts those slots into the superclass fields. No variables or observed
 * fields are bound, so the dirty flag only records whether a rebind was requested.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityReBindPhotoBindingImpl extends ActivityReBindPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because it holds the root LinearLayout. Ids 1 to 7 must match the
        // cast order in the private constructor, or a view lands in the wrong field or a cast
        // throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        sViewsWithIds.put(R.id.layoutAuth, 3);
        sViewsWithIds.put(R.id.tvAuth, 4);
        sViewsWithIds.put(R.id.tvBindEmail, 5);
        sViewsWithIds.put(R.id.tvSentCode, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReBindPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven ids above; every index used by the private
        // constructor must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityReBindPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // answer false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.teltevan.soulsoother.util.SentCodeTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup of the binding from that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit this class uses;
                // requestRebind then asks the base class to run executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flags, because only
        // invalidateAll sets them.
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
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so a request made
        // during a rebind is never half-seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Guarded by this object's monitor; the initializer runs after the super call, and
     * invalidateAll in the constructor replaces it at once.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
