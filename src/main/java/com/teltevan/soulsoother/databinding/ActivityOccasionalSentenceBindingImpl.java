/*
 * Maps the occasional-sentence layout's 18 view slots into the superclass fields and passes
 * binding work on to two included empty-state layouts. mapBindings walks the root with the include
 * table (slots 2 and 3 under container slot 1) and the id table (slots 4 to 17). The private
 * constructor casts the slots and registers the includes. mDirtyFlags holds one bit per include
 * plus a full-rebind bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all visit the empty-network include before the empty-data one.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOccasionalSentenceBindingImpl extends ActivityOccasionalSentenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots are: root at 0, container at 1, includes at 2 and 3, and id views at 4 to
        // 17. The includes are placed under slot 1 in name order, so empty network is at 2 and
        // empty data is at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network", "include_empty_data"},
            new int[] {2, 3},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network, com.teltevan.soulsoother.R.layout.include_empty_data});
        // Assigns each id view a fixed slot from 4 to 17, which the private constructor casts by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.cardPanel, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutCollectPlaceholder, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutCollect, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivCollect, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.collectSpinView, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutZam, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivZam, 14);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutShare, 15);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivShare, 16);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;

    public ActivityOccasionalSentenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 entries, so the highest slot, 17, is a valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOccasionalSentenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include, matching localFieldId 0 (network) and 1
        // (data) in onFieldChange. Arguments follow superclass order; for example, slot 7 (card
        // panel) comes first, and slot 3 (data) comes before slot 2 (network).
        super(bindingComponent, root, 2
            , (com.stone.card.library.CardSlidePanel) bindings[7]
            , (com.teltevan.soulsoother.view.PictureSpinView) bindings[12]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[9]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[13]
            , (com.teltevan.soulsoother.view.RunningView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Registered after super() has assigned the include fields, so each include rebinds and
        // follows the lifecycle with this binding.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);
        // The root and container have no superclass fields, so they are held here, and their tags
        // are cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) has no variable behind it and marks a full rebind, replacing any
                // per-include bits.
                mDirtyFlags = 0x4L;
        }
        // Each include tracks its own dirty state, so each is invalidated before the single rebind
        // request.
        includeEmptyNetwork.invalidateAll();
        includeEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any pending flag here or in either include reports the whole tree as pending; checking
        // stops at the first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include needs the owner too, so it is handed down after the superclass stores it.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the include's slot. Any localFieldId other than 0 or 1 returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onEmptyNetworkChange((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onEmptyDataChange((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0 (0x1). For example, flags of 0x2 become 0x3 when the network
     * include also changes.
     */
    private boolean onEmptyNetworkChange(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyDataChange(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding EmptyData, int fieldId) {
        // Only fieldId 0 sets bit 1 (0x2); other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before the work, so a change during the pass sets a new
        // bit rather than being wiped. Then it runs each include's pending bindings, since the
        // layout has no expressions of its own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEmptyNetwork);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEmptyData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyNetwork
        flag 1 (0x2L): emptyData
        flag 2 (0x4L): null
    flag mapping end*/
}
