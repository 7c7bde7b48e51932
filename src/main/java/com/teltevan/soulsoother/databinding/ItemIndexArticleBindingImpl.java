/*
 * Builds ItemIndexArticleBinding from a LinearLayout-rooted tree by mapping eleven id-bearing
 * children into a 12-slot array and casting each slot into the parent constructor. The constructor
 * then tags the root and calls invalidateAll. A single dirty flag, guarded by this object's lock,
 * records pending work; executeBindings only clears it, so the views are left as inflated.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class ItemIndexArticleBindingImpl extends ItemIndexArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers go from 1 to 11 and slot 0 is the root, which gives the array size of 12
        // below.
        sViewsWithIds.put(R.id.tvArticleTitle, 1);
        sViewsWithIds.put(R.id.tvArticleAuthor, 2);
        sViewsWithIds.put(R.id.tvArticleContent, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.layoutAction, 5);
        sViewsWithIds.put(R.id.layoutZam, 6);
        sViewsWithIds.put(R.id.ivZam, 7);
        sViewsWithIds.put(R.id.tvZamCount, 8);
        sViewsWithIds.put(R.id.tvCommentCount, 9);
        sViewsWithIds.put(R.id.layoutShare, 10);
        sViewsWithIds.put(R.id.tvShareCount, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemIndexArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If a new id-bearing child is added, this size and the map above must both grow, or
        // mapBindings has nowhere to put it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemIndexArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters go in their own order. For example ivCover comes from slot 4, ivZam
        // from slot 7 and tvArticleTitle from slot 1. Reordering the map means re-checking every
        // index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // A non-LinearLayout root would throw here, after all the child casts have already
        // succeeded.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set inside the lock, and requestRebind runs after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the call answers true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; nothing is copied into the article views.
            mDirtyFlags = 0;
        }
    }
}
