/*
 * Connects the catalogue dialog layout to DialogCatalogueBinding. A LinearLayout root holds a
 * RelativeLayout that hosts two includes, whose bindings mapBindings builds in slots 2 and 3. The
 * constructor registers these as observed fields 0 and 1. Each override passes its work on to both
 * children, and a change in either child sets its own bit in mDirtyFlags (0x1 for loading, 0x2 for
 * empty network). Bit 0x4 is the binding's own refresh.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class DialogCatalogueBindingImpl extends DialogCatalogueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six entries to match the bindings array. The RelativeLayout in slot 1 hosts both
        // includes: include_loading goes to slot 2 and include_empty_network to slot 3. The three
        // arrays pair up by index, so name, slot and layout id must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading", "include_empty_network"},
            new int[] {2, 3},
            new int[] {R.layout.include_loading, R.layout.include_empty_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.layoutCreateCatalog, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    /**
     * Six is one above the highest slot, 5.
     */
    public DialogCatalogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCatalogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2: field 0 watches loadingBinding and field 1 watches
        // emptyNetworkBinding, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[2]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Links each child to this binding, so its changes come back through onFieldChange.
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.emptyNetworkBinding);
        // Slot 0 is the LinearLayout root and slot 1 the RelativeLayout that holds the includes;
        // both tags are cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is this binding's own refresh. Both children are invalidated too, so all three
     * rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingBinding.invalidateAll();
        emptyNetworkBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either child has work. For example, with flags at 0 and only
     * the loading child dirty, it still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyNetworkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Routes by local field id: 0 goes to the loading handler and 1 to the empty-network handler;
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingBinding((com.teltevan.soulsoother.databinding.IncludeLoadingBinding) object, fieldId);
            case 1 :
                return onChangeEmptyNetworkBinding((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingBinding(com.teltevan.soulsoother.databinding.IncludeLoadingBinding LoadingBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyNetworkBinding(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding EmptyNetworkBinding, int fieldId) {
        switch (fieldId) {
            // As with the loading child, a whole-binding change sets bit 0x2 here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Both children get the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
        emptyNetworkBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears its own bits, then runs the loading child's pending bindings before the empty-network
     * child's.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingBinding);
        executeBindingsOn(emptyNetworkBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingBinding
        flag 1 (0x2L): emptyNetworkBinding
    flag mapping end*/
}
