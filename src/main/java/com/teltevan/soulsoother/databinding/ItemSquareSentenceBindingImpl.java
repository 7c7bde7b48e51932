/*
 * Concrete binding for item_square_sentence. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root view and fill a 21-slot array: slot 0 holds the
 * root LinearLayout, and slots 1 to 20 hold the views listed in sViewsWithIds. The private
 * constructor then casts each slot into the superclass fields. No variables or observable fields
 * are bound, so the dirty-flag cycle only marks the binding pending after construction or
 * invalidateAll, and executeBindings clears that mark without touching any view.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemSquareSentenceBindingImpl extends ItemSquareSentenceBinding {

    /**
     * Null because the layout resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's R.id to its slot in the bindings array. The numbers must match the indexes
     * cast in the private constructor, so adding a view means a new key, a new slot and a count
     * one higher than 21.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authorHeadCard, 1);
        sViewsWithIds.put(R.id.collectSpinView, 2);
        sViewsWithIds.put(R.id.ivAuthorHead, 3);
        sViewsWithIds.put(R.id.ivCollect, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.ivUserHead, 6);
        sViewsWithIds.put(R.id.ivVip, 7);
        sViewsWithIds.put(R.id.ivZam, 8);
        sViewsWithIds.put(R.id.layoutCollect, 9);
        sViewsWithIds.put(R.id.layoutHead, 10);
        sViewsWithIds.put(R.id.layoutShare, 11);
        sViewsWithIds.put(R.id.layoutZam, 12);
        sViewsWithIds.put(R.id.tvAuthorName, 13);
        sViewsWithIds.put(R.id.tvCollectCount, 14);
        sViewsWithIds.put(R.id.tvCommentCount, 15);
        sViewsWithIds.put(R.id.tvContent, 16);
        sViewsWithIds.put(R.id.tvCreateTime, 17);
        sViewsWithIds.put(R.id.tvNickname, 18);
        sViewsWithIds.put(R.id.tvShareCount, 19);
        sViewsWithIds.put(R.id.tvZamCount, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSquareSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: one root slot plus 20 ids, so for example R.id.tvZamCount lands at
        // index 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemSquareSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.teltevan.soulsoother.view.PictureSpinView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.teltevan.soulsoother.view.MySpannableTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root, which
        // lets the library find the binding from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with flag 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, the one flag this binding uses. requestRebind is called after the lock
        // is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to zero them, so it sees
        // either the set value or 0.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, but the constructor body runs after this initializer, and its
     * invalidateAll call narrows the value to 0x1 before any caller sees the object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
