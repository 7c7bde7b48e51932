/*
 * Fills in the article screen binding, which holds two included layouts, a loading view and an
 * empty-network view, inside the RelativeLayout in slot 1. The public constructor maps the view
 * tree into 19 slots. The private one passes the typed slots to the superclass, registers both
 * includes as child bindings and clears the tags of the two views found by tag. Each lifecycle
 * call handles this binding's own dirty flags first, then forwards to includeLoading and then
 * includeEmptyNetwork, in that fixed order.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityArticleBindingImpl extends ActivityArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) ties both included layouts to the view in slot 1. The three arrays
        // match by position: include_loading's binding goes to slot 2 and include_empty_network's
        // to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_network"},
            new int[] {2, 3},
            new int[] {R.layout.include_loading, R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 18, so the 19-slot array covers indices 0 through 18.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.layoutToolbar, 5);
        sViewsWithIds.put(R.id.layoutActionBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.layoutAction, 8);
        sViewsWithIds.put(R.id.layoutSentComment, 9);
        sViewsWithIds.put(R.id.layoutZam, 10);
        sViewsWithIds.put(R.id.ivZam, 11);
        sViewsWithIds.put(R.id.tvZamCount, 12);
        sViewsWithIds.put(R.id.layoutComment, 13);
        sViewsWithIds.put(R.id.ivComment, 14);
        sViewsWithIds.put(R.id.tvCommentCount, 15);
        sViewsWithIds.put(R.id.layoutShare, 16);
        sViewsWithIds.put(R.id.ivShare, 17);
        sViewsWithIds.put(R.id.tvShareCount, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: includeLoading is field 0 and
        // includeEmptyNetwork is field 1, as routed in onFieldChange. Each cast must match the
        // view class at its slot; for example, slot 11 must hold a ScaleImageView.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeEmptyNetwork);
        // The views in slots 0 and 1 have no ids in the map, so they are kept as private fields
        // and their mapping tags are cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the whole-binding flag; bits 0x1L and 0x2L belong to the two includes.
                mDirtyFlags = 0x4L;
        }
        includeLoading.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the loading include, then the empty-network include;
        // the first pending one ends the check.
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local field 0 to the loading marker and local field 1 to the empty-network
        // marker; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return markLoadingDirty((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
            case 1 :
                return markEmptyNetworkDirty((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean markLoadingDirty(IncludeLoadingBinding includedView, int fieldId ) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x1L records that the loading include changed; it keeps
                        // hasPendingBindings true until executeBindings resets all flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean markEmptyNetworkDirty(IncludeEmptyNetworkBinding includedView, int fieldId ) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Same as the loading marker, but for the empty-network include, using bit
                        // 0x2L.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in turn after this binding's flags are reset; this
        // layout has no expressions of its own to evaluate.
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeEmptyNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeEmptyNetwork
        flag 2 (0x4L): null
    flag mapping end*/
}
