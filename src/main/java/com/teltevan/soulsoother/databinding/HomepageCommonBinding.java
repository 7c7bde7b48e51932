/*
 * Binds the views of a home page list layout: a content frame, a recycler list, a loading spinner
 * and an embedded no-network section, which has its own included binding. Beyond holding the
 * views, it observes that included binding as local field 0. A change reported from the included
 * binding sets bit 0 of the dirty flags, while invalidateAll sets bit 1. executeBindings clears
 * both bits and then runs the included binding. The constructor maps five slots, registers the
 * include, and triggers the first invalidation.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

public class HomepageCommonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeNoWifiBinding includedNoWifi;
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SpinKitView loadingView;
    /**
     * Bit 0 (value 1) records a change reported by the no-network binding, and bit 1 (value 2)
     * records a full invalidation. After invalidateAll followed by such a change, the value is 3.
     */
    private long mDirtyFlags;

    public HomepageCommonBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field, id 0, which onFieldChange
        // dispatches.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the included no-network binding, and slots 2 to 4 come from
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds);
        this.includedNoWifi = (IncludeNoWifiBinding) bindings[1];
        this.setContainedBinding(this.includedNoWifi);
        this.contentFrame = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.loadingView = (SpinKitView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so any pending bit 0 is replaced by the full-invalidation bit.
            this.mDirtyFlags = 2L;
        }

        this.includedNoWifi.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedNoWifi.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Dispatches by observed slot. Only id 0, the included binding, is handled; any other id
     * returns false, so no rebind is scheduled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = onNoWifiChanged((IncludeNoWifiBinding) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Only field id 0 of the included binding sets bit 0 and returns true. Other field ids return
     * false and leave the flags untouched.
     */
    private boolean onNoWifiChanged(IncludeNoWifiBinding noWifiBinding, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the included binding's pending work synchronously, as part of this same pass.
        ViewDataBinding.executeBindingsOn(this.includedNoWifi);
    }

    /**
     * Throws a RuntimeException unless the tag equals the marker string exactly; a null tag also
     * fails.
     */
    public static HomepageCommonBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_homepage_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomepageCommonBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"include_no_wifi"}, new int[]{1}, new int[]{R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eh, 2);
        sViewsWithIds.put(R.id.ei, 3);
        sViewsWithIds.put(R.id.ej, 4);
    }
}
