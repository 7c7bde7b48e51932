/*
 * Implements the fm_comment_msg binding with no variables of its own. The constructor maps the
 * view tree into a five-slot array, hands the slots to the base fields and registers both included
 * empty-state bindings as children. A long bit mask records pending work: 0x1 marks a change in
 * the comment include, 0x2 a change in the network include and 0x4 a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * includes, so the whole tree is rebound, queried and cleared together.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class FmCommentMsgBindingImpl extends FmCommentMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots. Slot 0 is the root, slots 1 and 2 receive the
        // include_empty_network and include_empty_comment bindings found under slot 0, and slots 3
        // and 4 receive the plain views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_network", "include_empty_comment"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_network, R.layout.include_empty_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.runningView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FmCommentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-entry array by the slot numbers held in sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmCommentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, one per include. The base fields take slots 1,
        // 2, 4 and 3 in that order, which follows the parent constructor's parameter order rather
        // than slot order.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teltevan.soulsoother.view.RunningView) bindings[3]
            );
        // Marks each include as contained in this binding so that it is handled as part of this
        // one.
        setContainedBinding(this.emptyNetwork);
        setContainedBinding(this.emptyComment);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag left on the root layout. setRootTag then records this binding on
        // root so that a later bindView on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending include bits are dropped; this works
                // because the includes are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        emptyNetwork.invalidateAll();
        emptyComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first under the lock, and asks the includes only if none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNetwork.hasPendingBindings()) {
            return true;
        }
        if (emptyComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyNetwork.setLifecycleOwner(lifecycleOwner);
        emptyComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the comment include and field 1 the network include, which is the
            // reverse of their slot order in sIncludes. Any other id returns false.
            case 0 :
                return onChangeEmptyComment((com.teltevan.soulsoother.databinding.IncludeEmptyCommentBinding) object, fieldId);
            case 1 :
                return onChangeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyComment(IncludeEmptyCommentBinding EmptyComment, int fieldId) {
        // Only fieldId 0 counts as a change. For example, with 0x4 still pending this raises the
        // mask to 0x5 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyNetwork(IncludeEmptyNetworkBinding EmptyNetwork, int fieldId) {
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
            // The mask is cleared before the includes run, so a change raised while they rebind
            // sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyNetwork);
        executeBindingsOn(emptyComment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
