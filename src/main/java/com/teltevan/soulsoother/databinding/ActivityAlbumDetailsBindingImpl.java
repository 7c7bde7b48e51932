/*
 * Fills in the album details binding. The public constructor maps the inflated tree into a 19-slot
 * array, and the private one passes those slots to the superclass and registers the included
 * empty-network layout as a child binding. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on
 * includeEmptyNetwork. A change reported by the child sets bit 0x1L, which keeps this binding
 * pending until the next executeBindings clears the flags.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityAlbumDetailsBindingImpl extends ActivityAlbumDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the same 19 slots as the mapped array. setIncludes(1, ...)
        // says the view in slot 1, the header RelativeLayout, contains include_empty_network,
        // whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 3 to 18; for example, R.id.viewPager goes to slot 17 and
        // ends up in the viewPager field.
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(R.id.layoutAlbum, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.tvAlbumName, 7);
        sViewsWithIds.put(R.id.layoutFollowAction, 8);
        sViewsWithIds.put(R.id.subscribeView, 9);
        sViewsWithIds.put(R.id.tvAlbumDesc, 10);
        sViewsWithIds.put(R.id.tvCreateUser, 11);
        sViewsWithIds.put(R.id.layoutToolbar, 12);
        sViewsWithIds.put(R.id.layoutActionBack, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.layoutMagicIndicator, 15);
        sViewsWithIds.put(R.id.magicIndicator, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.runningView, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAlbumDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is observed as local field 0, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[16]
            , (com.teltevan.soulsoother.view.RunningView) bindings[18]
            , (com.teltevan.soulsoother.view.common.SubscribeView) bindings[9]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[17]
            );
        // Links the child binding to this one as its container, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(this.includeEmptyNetwork);
        // Slots 0 and 1 are not in sViewsWithIds, so they are found by their mapping tags; those
        // tags are cleared once the views are mapped.
        this.layoutHeader.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the whole-binding flag. The child is invalidated as well so both rebind
                // in the same pass.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the include.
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
        // Passed on so the included layout observes the same lifecycle owner as this screen.
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return markIncludeDirty((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean markIncludeDirty(IncludeEmptyNetworkBinding includedView, int fieldId ) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole child; any other field id is not tracked and
            // returns false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child runs, so a change the child reports during that run
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmptyNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
