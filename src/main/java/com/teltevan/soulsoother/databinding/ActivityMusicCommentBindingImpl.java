/*
 * Binds the music-comment screen's inflated view tree to typed fields and passes binding work on
 * to three included sub-layouts. The public constructor has mapBindings walk the root, using the
 * static include table and id table, into an 11-slot array. The private constructor casts those
 * slots into the superclass fields. The three included bindings are registered as contained
 * bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to them. mDirtyFlags is the shared state: field-change callbacks set per-include bits,
 * invalidateAll sets bit 3, and executeBindings clears it before running the includes' bindings.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMusicCommentBindingImpl extends ActivityMusicCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers all 11 binding slots. setIncludes places the three included layouts
        // under slot 1, the container, at slots 2, 3 and 4 in the order their names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_comment", "include_empty_network", "include_loading"},
            new int[] {2, 3, 4},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_comment, com.teltevan.soulsoother.R.layout.include_empty_network, com.teltevan.soulsoother.R.layout.include_loading});
        // Maps each view id to a fixed slot from 5 to 10, so mapBindings puts every id-bearing
        // view where the private constructor expects it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutSentComment, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;

    public ActivityMusicCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 entries, one for each slot from 0 to 10, and the private constructor
        // indexes it directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMusicCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: one observed object per included binding, matching the
        // localFieldId cases 0 to 2 in onFieldChange. Arguments follow the superclass parameter
        // order, not slot order; for example, slot 4 (loading) is passed before slot 3 (empty
        // network).
        super(bindingComponent, root, 3
            , (com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Runs after super() has assigned the include fields, and links each include to this
        // binding so rebinding and lifecycle reach it.
        setContainedBinding(this.emptyCommentLayout);
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.emptyNetworkLayout);
        // Slots 0 and 1 are the root and the container, which have no superclass field, so they
        // are kept here. Their tags are cleared once mapping no longer needs them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 3 (0x8) has no variable behind it and stands for a full rebind; assigning it
        // replaces any per-include bits.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty state, so each is invalidated separately before one
        // rebind is requested.
        emptyCommentLayout.invalidateAll();
        emptyNetworkLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the same lock the writers use, then asks each include
        // in turn. Any one of them pending makes the whole tree pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyCommentLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyNetworkLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id and value is ignored and true is returned
        // regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include holds its own lifecycle owner, so the owner is handed down after the
        // superclass stores it.
        super.setLifecycleOwner(lifecycleOwner);
        emptyCommentLayout.setLifecycleOwner(lifecycleOwner);
        emptyNetworkLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot of the observed include (0 to 2). Only fieldId 0 is acted on: it
        // sets that include's dirty bit and returns true, while any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onEmptyCommentChange((com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) object, fieldId);
            case 1 :
                return onLoadingChange((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
            case 2 :
                return onEmptyNetworkChange((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 (0x1). For example, flags of 0x0 become 0x1, and a later loading change makes
     * them 0x3.
     */
    private boolean onEmptyCommentChange(com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding EmptyComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2) for the loading include.
     */
    private boolean onLoadingChange(com.teltevan.soulsoother.databinding.IncludeLoadingBinding Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4) for the empty-network include.
     */
    private boolean onEmptyNetworkChange(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock before doing any work, so a change that arrives during
        // the pass sets a fresh bit instead of being wiped afterwards. The layout has no
        // expressions of its own, so the pass only runs each include's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyCommentLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyNetworkLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyComment
        flag 1 (0x2L): loading
        flag 2 (0x4L): emptyNetwork
        flag 3 (0x8L): null
    flag mapping end*/
}
