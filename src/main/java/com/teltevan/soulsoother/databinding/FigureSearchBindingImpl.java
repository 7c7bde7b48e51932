/*
 * Concrete binding for R.layout.figure_search: a root LinearLayout with an included
 * include_empty_network layout, a back TextView, an EditText, a LinearLayout and a RecyclerView.
 * The included layout's IncludeEmptyNetworkBinding is owned by this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all reach it as well, so it stays in
 * step with the outer layout. When the child reports a whole-object change, bit 0x1 is set here.
 * This layout writes no values to its own views.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class FigureSearchBindingImpl extends FigureSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include sits in the root view (slot 0) and its binding goes to
        // slot 1, so the id-mapped views take slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_empty_network"},
            new int[] {1},
            new int[] {R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.layoutSearch, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FigureSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FigureSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: layoutTip comes from
        // slot 1 but is the fourth argument. Reordering them would cast the wrong object.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Sets this binding as layoutTip's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.layoutTip);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 records a full invalidation, and bit 0x1 stays reserved for changes in the
                // child.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes both layouts rebind in the next pass.
        layoutTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts here, because it only runs from this binding's
        // executeBindings.
        if (layoutTip.hasPendingBindings()) {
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
        // The included binding gets the same lifecycle owner as this one.
        layoutTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTip((IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutTip(IncludeEmptyNetworkBinding layoutTip, int fieldId) {
        // Only BR._all from the child sets the 0x1 bit. Other field ids return false and change
        // nothing.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the child's bindings in this same pass, whatever the captured flags hold.
        executeBindingsOn(layoutTip);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
