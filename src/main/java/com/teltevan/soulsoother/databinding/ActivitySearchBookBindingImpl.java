/*
 * Ties the search-book layout's views to a binding object. A static table gives each view a slot
 * in a 16-entry array, and the constructor fills the fields from that array. The empty-network and
 * empty-search-data layouts are included and driven as child bindings. A long bit mask records
 * what needs rebinding: invalidateAll and the change handlers set bits, requestRebind schedules
 * executeBindings, and executeBindings clears the mask and then rebinds both children. No
 * variables are bound, so a rebind only passes work on to the included bindings.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class ActivitySearchBookBindingImpl extends ActivitySearchBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count and must equal the size given to mapBindings in the constructor:
        // slot 0 is the root, slot 1 the frame, slots 2 and 3 the includes, and slots 4 to 15 the
        // twelve views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 1 holds the two included layouts, which go into slots 2 and 3 in the
        // order of the tag and layout arrays.
        sIncludes.setIncludes(1,
                new String[] {"include_empty_network", "include_empty_search_data"},
                new int[] {2, 3},
                new int[] {R.layout.include_empty_network,
                        R.layout.include_empty_search_data});
        // Each view id is given its slot here, and the private constructor reads the views back
        // from the same numbers, so the two must change together: etSearch is put at 6 and cast
        // from bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.layoutActionBack, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.layoutSearchResult, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.layoutUseHistory, 10);
        sViewsWithIds.put(R.id.tagView, 11);
        sViewsWithIds.put(R.id.layoutHistorySearch, 12);
        sViewsWithIds.put(R.id.tagView1, 13);
        sViewsWithIds.put(R.id.layoutAboutAuthor, 14);
        sViewsWithIds.put(R.id.customHRecyclerView, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySearchBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns one object per slot, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of locally observed fields, matching the two cases in onFieldChange. The
        // casts follow the super constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.view.CustomHRecyclerView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.teltevan.soulsoother.view.MyNestedScrollView) bindings[9]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[11]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[13]
            );
        // Registers both included bindings as contained by this one before any rebind is
        // requested.
        setContainedBinding(this.includeEmptySearchData);
        setContainedBinding(this.includeEmptyNetwork);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find the root and the frame.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so the root can be mapped back to it.
        setRootTag(root);
        // Comes last because invalidateAll uses both include fields, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask rather than OR-ing into it, which also overwrites the
                // all-ones starting value when the constructor calls this.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the next pass rebinds them as well.
        includeEmptyNetwork.invalidateAll();
        includeEmptySearchData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending before the children are asked; for example, 0x2 after
            // the search-data include changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (includeEmptySearchData.hasPendingBindings()) {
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
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptySearchData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the network include and 1 the search-data include; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeEmptySearchData((com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already set: with the mask at 0x2, this makes it 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptySearchData(com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding EmptySearchData, int fieldId) {
        // field id 0: the whole included binding changed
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
        synchronized(this) {
            // The mask is cleared before the children run, so bits set while they rebind remain
            // for a later pass.
            mDirtyFlags = 0;
        }
        // Each child applies only its own pending work; this binding has no views of its own to
        // update.
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptySearchData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyNetwork
        flag 1 (0x2L): EmptySearchData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
