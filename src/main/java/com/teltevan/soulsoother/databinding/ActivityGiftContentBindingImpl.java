/*
 * Holds the views of the gift-content layout and drives its rebinding. A static table maps each
 * view id to a slot in a 27-entry array, and a single include puts a nested
 * IncludeEmptyNetworkBinding in slot 2, inside the view at slot 1. The public constructor has
 * mapBindings fill that array from the inflated tree, then hands it to the private constructor,
 * which casts each slot into the superclass, registers the nested binding, clears the tags on
 * slots 0 and 1 and marks everything dirty. The shared state is mDirtyFlags: bit 0x1 is set when
 * the included binding reports a change, bit 0x2 is set by invalidateAll, and executeBindings
 * clears both and forwards to the nested binding.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityGiftContentBindingImpl extends ActivityGiftContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 27, the same count passed to mapBindings, so every slot from 0 to 26 can be
        // described.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Index 1 names the parent slot (layoutWrapper) that holds the include; its tag name, its
        // target slot 2 and the layout it inflates follow in matching array positions.
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network});
        // Slots 3 to 26 are plain views found by id; slots 0 and 1 are not in this table and are
        // filled without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvPreviousActivity, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutContent, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvActivityName, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActive, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivGoodsImg, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvGoodsName, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvGoodsPrice, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvGoodsDesc, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvActivityStartTime, 14);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvActivityEndTime, 15);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvWinnersNum, 16);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvOpenTime, 17);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvActivityDesc, 18);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutSignUserCount, 19);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvSignCount, 20);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutWinner, 21);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvState, 22);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 23);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvAction, 24);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvSignScore, 25);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.RelativeLayout layoutWrapper;

    public ActivityGiftContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an Object[] of length 27, indexed by
        // the slot numbers from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGiftContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which arrives
        // as localFieldId 0 in onFieldChange; the casts must follow the superclass parameter
        // order, e.g. bindings[2] is the include and bindings[10] the goods image.
        super(bindingComponent, root, 1
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.teltevan.soulsoother.view.RunningView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // Ties the nested binding to this one so its pending work runs as part of this binding's
        // pass.
        setContainedBinding(this.emptyNetwork);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker left on the view once its slot is filled; the same
        // is done for layoutWrapper below.
        this.layoutRoot.setTag(null);
        this.layoutWrapper = (android.widget.RelativeLayout) bindings[1];
        this.layoutWrapper.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction so the first binding pass always runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since flag 1 (0x2) stands for a full rebind; the nested
                // binding is then invalidated too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        emptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the nested binding still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the nested binding observes the same lifecycle as this one.
        emptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists, matching the field count of 1; any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: mDirtyFlags 0 becomes 0x1 when fieldId 0 arrives, so
                    // hasPendingBindings turns true; returning true asks the base class to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so a change that lands during the
            // pass sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here; the only work is running the nested binding's
        // pending bindings.
        executeBindingsOn(emptyNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
