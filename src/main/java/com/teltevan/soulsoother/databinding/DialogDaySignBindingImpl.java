/*
 * Builds the day-sign dialog binding from an inflated tree whose root is a LinearLayout. The
 * static sViewsWithIds table gives each of eleven view ids a slot from 1 to 11. mapBindings fills
 * a 12-slot array from that table. The private constructor casts each slot to its widget type and
 * passes them to the superclass in that class's field order. No variables or observable fields
 * exist, so the dirty-flag methods only track whether a rebind is pending, and executeBindings
 * just clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.SignImageView;
import com.ruffian.library.widget.RTextView;

@SuppressWarnings("unchecked")
public class DialogDaySignBindingImpl extends DialogDaySignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor. For example,
        // R.id.cardView goes to slot 10, which becomes the first superclass argument, and R.id.rg,
        // R.id.rb1 and R.id.rb2 fill radioGroup, radioButton1 and radioButton2.
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb1, 3);
        sViewsWithIds.put(R.id.rb2, 4);
        sViewsWithIds.put(R.id.tvSignCount, 5);
        sViewsWithIds.put(R.id.tvSignDone, 6);
        sViewsWithIds.put(R.id.tvSign, 7);
        sViewsWithIds.put(R.id.tvShareOrSave, 8);
        sViewsWithIds.put(R.id.tvClose, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.signImage, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogDaySignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogDaySignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (SignImageView) bindings[11]
            , (RTextView) bindings[9]
            , (RTextView) bindings[8]
            , (RTextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the requested rebind runs
        // executeBindings once.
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
