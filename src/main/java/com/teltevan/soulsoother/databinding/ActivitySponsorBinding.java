/*
 * Binds the sponsor screen with a two-slot map and a contained toolbar binding. Its invalidate,
 * pending and rebind calls each handle one dirty bit here and then pass to the toolbar.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

/**
 * Binds the sponsor screen: a root LinearLayout with the included toolbar at slot 1; its body text
 * (tvContent) is looked up by the activity, not bound.
 */
public class ActivitySponsorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Two slots: the root, and the toolbar binding included under it.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        // No views are mapped by id, so the toolbar and the root are the only slots filled.
        sViewsWithIds = null;
    }

    public ActivitySponsorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are marked dirty; invalidateAll below narrows the mask to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained ties its rebinding to this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // A full invalidation cascades to the toolbar.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run once the flags are zeroed.
        executeBindingsOn(this.mboundView1);
    }

    public static ActivitySponsorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_sponsor is bound; any other tag throws.
        if ("layout/activity_sponsor_0".equals(view.getTag())) {
            return new ActivitySponsorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
