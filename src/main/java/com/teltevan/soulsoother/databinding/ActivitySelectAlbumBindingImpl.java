/*
 * Binds the select-album layout's views to a binding object. An 11-slot table places the root in
 * slot 0 and the frame in slot 1; the loading, empty-network and empty-data layouts are included
 * in slots 2 to 4, and six views with ids fill slots 5 to 10. The constructor unpacks these slots
 * into the fields and registers the three includes as child bindings. A long mask tracks pending
 * work: invalidateAll and the change handlers set bits, and executeBindings clears the mask and
 * then rebinds the children in a fixed order.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class ActivitySelectAlbumBindingImpl extends ActivitySelectAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 must match the size passed to mapBindings: one root, one frame, three includes and
        // six views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three includes sit inside the view at slot 1 and take slots 2, 3 and 4 in array
        // order, so loading is 2, empty-network 3 and empty-data 4.
        sIncludes.setIncludes(1,
                new String[] {"include_loading", "include_empty_network", "include_empty_data"},
                new int[] {2, 3, 4},
                new int[] {R.layout.include_loading,
                        R.layout.include_empty_network,
                        R.layout.include_empty_data});
        // The slot numbers here are the indexes the private constructor casts from; tvTitle, for
        // example, is put at 7 and read from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 5);
        sViewsWithIds.put(R.id.layoutActionBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.layoutActionCreate, 8);
        sViewsWithIds.put(R.id.etSearch, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySelectAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-entry array, indexed by the slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySelectAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each include, matching the three cases
        // in onFieldChange. The arguments follow the super constructor's parameter order, which is
        // why empty-data (slot 4) comes before loading (slot 2).
        super(bindingComponent, root, 3
            , (com.ruffian.library.widget.REditText) bindings[9]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the three includes as contained in this binding; the order here need not match
        // the local field ids used in onFieldChange.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeEmptyNetwork);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the frame are held only here; their marker tags, used by mapBindings, are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, since invalidateAll calls methods on each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3; assigning it, rather than OR-ing it in, drops any other bits and
                // overwrites the all-ones starting value on the first call.
                mDirtyFlags = 0x8L;
        }
        includeLoading.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        includeEmptyData.invalidateAll();
        // Schedules executeBindings once all three children have also been invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first; then each child is asked, and the first
            // that has pending work ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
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
        // No variable is stored: any id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptyData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is loading, 1 empty-network and 2 empty-data; any other id returns false
        // and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 2 :
                return onChangeEmptyData((com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.teltevan.soulsoother.databinding.IncludeLoadingBinding Loading, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits accumulate: if empty-data has already set 0x4, a loading change here
                    // makes the mask 0x5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyData(com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding EmptyData, int fieldId) {
        // field id 0: the whole included binding changed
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
        synchronized(this) {
            // Clearing happens before the children run, so a change reported during their
            // rebinding sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children are rebound in the order loading, empty-network, empty-data; this binding has
        // no views of its own to update.
        executeBindingsOn(includeLoading);
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptyData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Loading
        flag 1 (0x2L): EmptyNetwork
        flag 2 (0x4L): EmptyData
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
