/*
 * Concrete binding for the sentence list item. The constructor resolves sixteen view slots from
 * the layout and passes all of them, root included, to the superclass, which stores thirteen of
 * them under two field names each. Unlike the other item bindings here, it keeps no separate root
 * field and clears the tag through rootLayout. No variables or observables are bound, so rebinding
 * only drives one dirty flag. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemNewSentenceBindingImpl extends ItemNewSentenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids take slots 1 to 15 and the root takes slot 0, which gives the 16 slots
        // requested in the constructor. ivCover ends up in both coverImage and ivSentenceImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.layoutAction, 3);
        sViewsWithIds.put(R.id.tvCreateTime, 4);
        sViewsWithIds.put(R.id.layoutZam, 5);
        sViewsWithIds.put(R.id.ivZam, 6);
        sViewsWithIds.put(R.id.tvZamCount, 7);
        sViewsWithIds.put(R.id.layoutCollect, 8);
        sViewsWithIds.put(R.id.ivCollect, 9);
        sViewsWithIds.put(R.id.tvCollectCount, 10);
        sViewsWithIds.put(R.id.collectSpinView, 11);
        sViewsWithIds.put(R.id.layoutComment, 12);
        sViewsWithIds.put(R.id.tvCommentCount, 13);
        sViewsWithIds.put(R.id.layoutShare, 14);
        sViewsWithIds.put(R.id.tvShareCount, 15);
    }

    public ItemNewSentenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are resolved while mapping the 16 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ItemNewSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[0], the root, goes in as
        // rootLayout. bindings[1] becomes both contentText and tvContent as an AlignTextView, and
        // bindings[11] becomes both collectSpinView and pbCollect. Moving a parameter in
        // ItemNewSentenceBinding means moving the matching cast here.
        super(bindingComponent, root, 0
            , (com.teltevan.soulsoother.view.PictureSpinView) bindings[11]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // rootLayout is bindings[0], the root view, so clearing its tag here does the job that
        // mboundView0 does in the other item bindings, before setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it marks a pending rebind.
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
            // Accepts any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind writes nothing to the views; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
