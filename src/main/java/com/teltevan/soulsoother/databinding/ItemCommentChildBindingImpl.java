/*
 * Binds an inflated child-comment row to its 14 id'd views and runs the dirty-flag cycle without
 * setting any view property. mapBindings walks the tree into 15 slots, with the root LinearLayout
 * at index 0. The private constructor casts slots 1 to 14 in the same order as the parameters of
 * ItemCommentChildBinding's constructor. It then clears the root tag, stores this binding on the
 * root and requests a first rebind. mDirtyFlags is the only mutable state, and it is always read
 * or written under the lock on this.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemCommentChildBindingImpl extends ItemCommentChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 14 in the order of the parent constructor's parameters; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authorText, 1);
        sViewsWithIds.put(R.id.bottomView, 2);
        sViewsWithIds.put(R.id.childCommentLayout, 3);
        sViewsWithIds.put(R.id.commentText, 4);
        sViewsWithIds.put(R.id.headImage, 5);
        sViewsWithIds.put(R.id.loadingBar, 6);
        sViewsWithIds.put(R.id.moreLayout, 7);
        sViewsWithIds.put(R.id.moreParentLayout, 8);
        sViewsWithIds.put(R.id.moreText, 9);
        sViewsWithIds.put(R.id.nickNameText, 10);
        sViewsWithIds.put(R.id.vipIcon, 11);
        sViewsWithIds.put(R.id.zamCountText, 12);
        sViewsWithIds.put(R.id.zamIcon, 13);
        sViewsWithIds.put(R.id.zamLayout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommentChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus 14 id'd views; the casts below index up to bindings[14], so the
        // array must have at least that many slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemCommentChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Returns true for every id even though nothing is stored, so a caller setting any
            // variable sees it reported as accepted.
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
