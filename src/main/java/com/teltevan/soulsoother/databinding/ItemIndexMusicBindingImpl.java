/*
 * Binds the index-music item layout by locating thirteen id-tagged views plus the root in one pass
 * over the inflated tree. It casts each slot to its expected widget type and passes the views to
 * the abstract parent. It holds no variables or observed fields, so a single dirty flag only
 * records that a rebind is pending until executeBindings clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemIndexMusicBindingImpl extends ItemIndexMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide where each view lands in the bindings array. For example,
        // progressBar is slot 9, so it is cast to ProgressBar and passed as the ninth view to the
        // parent constructor.
        sViewsWithIds.put(R.id.firstImageView, 1);
        sViewsWithIds.put(R.id.secondImageView, 2);
        sViewsWithIds.put(R.id.thirdImageView, 3);
        sViewsWithIds.put(R.id.scaleImageView, 4);
        sViewsWithIds.put(R.id.firstLayout, 5);
        sViewsWithIds.put(R.id.relativeLayout, 6);
        sViewsWithIds.put(R.id.secondLayout, 7);
        sViewsWithIds.put(R.id.thirdLayout, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.firstTextView, 10);
        sViewsWithIds.put(R.id.secondTextView, 11);
        sViewsWithIds.put(R.id.thirdTextView, 12);
        sViewsWithIds.put(R.id.fourthTextView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIndexMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals the root slot plus the thirteen entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemIndexMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to the app's ScaleImageView, so the view with id scaleImageView must be
        // that type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding dirty, so hasPendingBindings reports true and
                // requestRebind schedules executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps a concurrent invalidateAll from
            // being lost. No views are updated from the flags here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
