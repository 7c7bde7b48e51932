/*
 * Implements the fm_daily_card binding as a plain view holder: it observes no fields, keeps no
 * variables and writes nothing to the views. The constructor maps twenty identified views plus the
 * root into a 21-slot array and passes them to the parent constructor. The parent's alias fields
 * then point at the same objects. The dirty mask uses the single bit 0x1, which invalidateAll sets
 * and executeBindings clears, so hasPendingBindings is true only between an invalidation and the
 * next rebind.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class FmDailyCardBindingImpl extends FmDailyCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes, so every view is found through its id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are given slots 1 to 20; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.layoutCover, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.viewMask, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.layoutContent, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tvMonth, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.layoutAction, 9);
        sViewsWithIds.put(R.id.layoutZam, 10);
        sViewsWithIds.put(R.id.ivZam, 11);
        sViewsWithIds.put(R.id.tvZamCount, 12);
        sViewsWithIds.put(R.id.layoutCollect, 13);
        sViewsWithIds.put(R.id.ivCollect, 14);
        sViewsWithIds.put(R.id.tvCollectCount, 15);
        sViewsWithIds.put(R.id.collectSpinView, 16);
        sViewsWithIds.put(R.id.tvCommentCount, 17);
        sViewsWithIds.put(R.id.layoutShare, 18);
        sViewsWithIds.put(R.id.tvShareCount, 19);
        sViewsWithIds.put(R.id.decorateLayout, 20);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FmDailyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FmDailyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. Arguments follow the parent constructor's parameter order, not
        // slot order: for example, collectSpinView comes from slot 16 and ivCover from slot 2.
        super(bindingComponent, root, 0
            , (com.teltevan.soulsoother.view.PictureSpinView) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root layout's mapping tag; setRootTag then tags root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x1 and requests the first, empty rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no included or observed fields to track
                // apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only after invalidateAll and before executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the mask is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
