/*
 * Concrete binding for the album search list. The static tables place the two included layouts at
 * slots 1 and 2 and the recycler and running views at 3 and 4. The constructors map the tree, hand
 * the typed objects to the parent and tie the included bindings to this one. Dirty state is one
 * bit field: invalidateAll sets the whole-binding bit, a change reported by an include sets its
 * own bit, and executeBindings clears them all before running each include's bindings.
 * hasPendingBindings and setLifecycleOwner also reach into both includes, keeping the three
 * bindings in step.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class FmSearchAlbumListBindingImpl extends FmSearchAlbumListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // IncludedLayouts is sized to the five slots; setIncludes places both includes under slot
        // 0, the root, with include_empty_network bound to slot 1 and include_empty_data to slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_empty_network", "include_empty_data"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_empty_network
                , R.layout.include_empty_data});
        // Slot numbers continue after the includes, so the plain views take 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.runningView, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // pending rebind flags: 0x1 network include, 0x2 data include, 0x4 everything
    private long dirtyFlags = -1;

    public FmSearchAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the two includes, and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FmSearchAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is includeEmptyNetwork and field 1 is
        // includeEmptyData, matching the cases in onFieldChange; the parent's first include
        // argument is the data include from slot 2.
        super(bindingComponent, root, 2
                , (com.teltevan.soulsoother.databinding.IncludeEmptyDataBinding) bindings[2]
                , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.teltevan.soulsoother.view.RunningView) bindings[4]
        );
        // Makes this binding the container of each include, so rebinds the includes ask for are
        // run through this binding.
        setContainedBinding(this.includeEmptyData);
        setContainedBinding(this.includeEmptyNetwork);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the root
        // view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 0x4 and invalidates both includes before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The includes are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
        includeEmptyNetwork.invalidateAll();
        includeEmptyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock; the includes are asked after it is released,
            // network first.
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a change marked while the includes run sets a fresh bit
            // instead of being wiped.
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings within this pass, network include
        // first.
        ViewDataBinding.executeBindingsOn(includeEmptyNetwork);
        ViewDataBinding.executeBindingsOn(includeEmptyData);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the network include and 1 the data include; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onIncludeEmptyNetworkChanged((IncludeEmptyNetworkBinding) object, fieldId);
            case 1:
                return onIncludeEmptyDataChanged((IncludeEmptyDataBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner arg_lifecycleOwner) {
        // Passing the owner on keeps both includes on the same lifecycle owner as this binding.
        super.setLifecycleOwner(arg_lifecycleOwner);
        this.includeEmptyNetwork.setLifecycleOwner(arg_lifecycleOwner);
        this.includeEmptyData.setLifecycleOwner(arg_lifecycleOwner);

    }

    private boolean onIncludeEmptyNetworkChanged(IncludeEmptyNetworkBinding includeEmptyNetwork, int fieldId) {
        // Returns true only when it set a flag, which tells the caller a rebind is needed; for
        // example fieldId 0 turns dirtyFlags 0 into 0x1.
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onIncludeEmptyDataChanged(IncludeEmptyDataBinding includeEmptyData, int fieldId) {
        // Same as the network handler but sets bit 0x2; for example flags 0x1 become 0x3, and
        // other field ids change nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
