/*
 * Concrete binding for fm_comment. mapBindings fills nine slots: 0 is the root RelativeLayout, 1 a
 * FrameLayout that holds the three includes, 2 to 4 the child bindings for empty comment, empty
 * network and loading, and 5 to 8 views found by id. Each child is contained and observed as a
 * local field, and a change in loading, empty network or empty comment sets dirty bit 0x1, 0x2 or
 * 0x4, with 0x8 for full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to the children in the order empty comment, empty network, loading.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FmCommentBindingImpl extends FmCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The FrameLayout at slot 1 is absent from the id table below, so mapBindings reaches it
        // by its tag; as parent of the includes, their bindings fill slots 2, 3 and 4 in name
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_comment", "include_empty_network", "include_loading"},
            new int[] {2, 3, 4},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_comment, com.teltevan.soulsoother.R.layout.include_empty_network, com.teltevan.soulsoother.R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.recyclerView, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAction, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvComment, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivNav, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FmCommentBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }
    private FmCommentBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Slots are reordered to fit the parent's parameters: 3 network, 4 loading, 2 empty
        // comment, then 8, 6, 1, 5 and 7.
        super(root, view, 3
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teltevan.soulsoother.view.MyRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Containment is set before invalidateAll, so each child's rebind request already goes
        // through this binding.
        setContainedBinding(this.includeEmptyNetwork);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeEmptyComment);
        // The frame's tag is cleared like the root's, since both were found by tag rather than by
        // id.
        this.frameLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-binding bit; the children's bits stay clear because each child
                // is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        includeEmptyComment.invalidateAll();
        includeEmptyNetwork.invalidateAll();
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending even when its own flags are zero.
        if (includeEmptyComment.hasPendingBindings()) {
            return true;
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyComment.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
        this.includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow a different order from the includes: 0 loading, 1 empty network, 2
        // empty comment; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeLoadingChanged((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onIncludeEmptyNetworkChanged((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
            case 2 :
                return onIncludeEmptyCommentChanged((com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 marks a change of the whole included binding
    private boolean onIncludeEmptyNetworkChanged(IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps bits from other children: flags at 0x1 after a loading change
                        // become 0x3 once empty network reports too.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeLoadingChanged(IncludeLoadingBinding IncludeLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIncludeEmptyCommentChanged(IncludeEmptyCommentBinding IncludeEmptyComment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the pass lets a change that arrives mid-pass keep its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // Children run in the same order they are invalidated, each inside this binding's pass.
        executeBindingsOn(includeEmptyComment);
        executeBindingsOn(includeEmptyNetwork);
        executeBindingsOn(includeLoading);
    }
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeEmptyNetwork
        flag 2 (0x4L): includeEmptyComment
        flag 3 (0x8L): null
    flag mapping end*/
}
