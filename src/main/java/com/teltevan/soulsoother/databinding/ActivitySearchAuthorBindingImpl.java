/*
 * Populates ActivitySearchAuthorBinding from the inflated activity_search_author tree using a
 * 15-slot table, where slot 1 is a FrameLayout holding two included layouts in slots 2 and 3.
 * After the superclass receives the views, the constructor registers both includes and calls
 * invalidateAll. That call sets flag 0x4, invalidates each include and requests a rebind. A change
 * reported by an include reaches onFieldChange, which sets that include's bit. executeBindings
 * clears all bits and runs each include's pending bindings, and hasPendingBindings checks this
 * binding and both includes.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivitySearchAuthorBindingImpl extends ActivitySearchAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count given to mapBindings; the two includes live under slot 1, the
        // FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"include_empty_network", "include_empty_search_data"},
            new int[] {2, 3},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network,
                com.teltevan.soulsoother.R.layout.include_empty_search_data});
        // Ids map to slots 4 to 14. Slots 0 and 1 are the root views, read directly in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 4);
        sViewsWithIds.put(R.id.layoutActionBack, 5);
        sViewsWithIds.put(R.id.etSearch, 6);
        sViewsWithIds.put(R.id.layoutSearchResult, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.runningView, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.layoutUseHistory, 11);
        sViewsWithIds.put(R.id.tagView, 12);
        sViewsWithIds.put(R.id.layoutHistorySearch, 13);
        sViewsWithIds.put(R.id.tagView1, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivitySearchAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes, observed as ids 0 and 1. Slots go in
        // superclass order, so bindings[6] is etSearch and bindings[3] is the search-data include.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.teltevan.soulsoother.view.RunningView) bindings[9]
            , (com.teltevan.soulsoother.view.MyNestedScrollView) bindings[10]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[12]
            , (co.lujun.androidtagview.TagContainerLayout) bindings[14]
            );
        // Links each include to this binding. Both fields were already set by the superclass
        // constructor above.
        setContainedBinding(this.includeEmptySearchData);
        setContainedBinding(this.includeEmptyNetwork);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // This is the last step because invalidateAll dereferences both include fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 or 0x2 bit with the full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        includeEmptyNetwork.invalidateAll();
        includeEmptySearchData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags at zero, the binding is pending while either include has unbound
        // changes.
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
        // No variables are declared, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to both includes as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        includeEmptySearchData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the network include and id 1 the search-data include, matching bits 0x1 and 0x2;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeSearchData((com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding Network, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchData(com.teltevan.soulsoother.databinding.IncludeEmptySearchDataBinding SearchData, int fieldId) {
        switch (fieldId) {
            // field id 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes every bit under the lock before the includes run their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeEmptySearchData);
    }
    // dirty flag: 0x1 empty network include, 0x2 empty search data include, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
