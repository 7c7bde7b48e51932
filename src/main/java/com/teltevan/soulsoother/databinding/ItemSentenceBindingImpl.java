/*
 * Concrete binding for item_sentence. It registers 17 view ids in a static table, walks the view
 * tree once into 18 slots, and casts each slot to the type its parent field expects. Slot 0 holds
 * the root LinearLayout, which stays in this class. A one-bit dirty flag under the instance lock
 * marks that a pass is pending, and each pass only clears it, because no view receives a bound
 * value.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemSentenceBindingImpl extends ItemSentenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 17 in alphabetical order. Each number is the bindings index cast
        // in the private constructor, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.ivAuthorHead, 1);
        sViewsWithIds.put(R.id.ivCollect, 2);
        sViewsWithIds.put(R.id.ivSentenceImage, 3);
        sViewsWithIds.put(R.id.ivUserHead, 4);
        sViewsWithIds.put(R.id.layoutAuthor, 5);
        sViewsWithIds.put(R.id.layoutCollect, 6);
        sViewsWithIds.put(R.id.layoutShare, 7);
        sViewsWithIds.put(R.id.layoutZam, 8);
        sViewsWithIds.put(R.id.pbCollect, 9);
        sViewsWithIds.put(R.id.tvAuthorName, 10);
        sViewsWithIds.put(R.id.tvCollectCount, 11);
        sViewsWithIds.put(R.id.tvCommentCount, 12);
        sViewsWithIds.put(R.id.tvContent, 13);
        sViewsWithIds.put(R.id.tvShareCount, 14);
        sViewsWithIds.put(R.id.tvUserInfo, 15);
        sViewsWithIds.put(R.id.tvZamCount, 16);
        sViewsWithIds.put(R.id.zamView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are the root plus the 17 registered ids. The count must stay one more than the
        // highest slot number put into the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ItemSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout. For example, slot 9 must be a
        // PictureSpinView and slot 17 a ScaleImageView, otherwise a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.teltevan.soulsoother.view.PictureSpinView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[17]
            );
        // The cast requires the layout's root to be a LinearLayout, which the parent class does
        // not store.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This replaces the root's inflation tag with this binding, so a later bind on the root
        // finds it.
        setRootTag(root);
        // This sets the flag to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because the layout tracks nothing else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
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
        // Taking and clearing the flag happen under one lock, so a concurrent invalidateAll is
        // either cleared by this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
