/*
 * Concrete binding for fm_card_layer. At construction it maps the inflated tree into a three-slot
 * array, hands slots 1 and 2 to the parent class, keeps slot 0 as the root LinearLayout and then
 * requests a first rebind. The flag mapping holds a single bit, so the dirty-flag bookkeeping is
 * just set on invalidation, tested for pending work and cleared by executeBindings.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class FmCardLayerBindingImpl extends FmCardLayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; slot 0 is always the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor reaches
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FmCardLayerBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }
    private FmCardLayerBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Zero local fields: this binding observes nothing, so onFieldChange never has a field to
        // report.
        super(root, view, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the view tag that mapBindings used to find the root, before setRootTag stores
        // this binding on the root view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
