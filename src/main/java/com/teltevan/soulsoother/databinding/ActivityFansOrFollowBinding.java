/*
 * Binds the fans-or-follow screen's views: an empty-state container, a list, a loading spinner,
 * and two included layouts, the toolbar and the no-wifi block. It accepts no variables, so each
 * pass only clears the dirty flags and runs the two child bindings, toolbar first. Rebinding is
 * scheduled by invalidateAll and by changes from the no-wifi include.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;

public class ActivityFansOrFollowBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout emptyContainer;
    @Nullable
    public final IncludeNoWifiBinding noWifiInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @Nullable
    private final ToolbarBinding toolbarInclude;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the toolbar include, 2 the no-wifi include, and 3 to 5 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly in the root (parent slot 0) and land in slots 1 and 2, in the
        // same order as their names.
        sIncludes.setIncludes(0, new String[]{"include_toolbar", "include_no_wifi"}, new int[]{1, 2}, new int[]{R.layout.cj, R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eh, 3);
        sViewsWithIds.put(R.id.ei, 4);
        sViewsWithIds.put(R.id.ej, 5);
    }

    public ActivityFansOrFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, slot 0, which receives changes from the no-wifi include
        // through onChangeNoWifiInclude.
        super(bindingComponent, root, 1);
        // Each cast below depends on its slot matching the tables in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyContainer = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noWifiInclude = (IncludeNoWifiBinding) bindings[2];
        // Links the child to this binding as its container so the child's rebind requests go
        // through here; the toolbar is linked the same way below.
        setContainedBinding(this.noWifiInclude);
        this.recyclerView = (RecyclerView) bindings[5];
        this.loadingView = (SpinKitView) bindings[4];
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true. Both children are
            // invalidated as well, because this pass does not bind their views itself.
            mDirtyFlags = 2;
        }
        noWifiInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child has any.
        synchronized (this) {
            { if (mDirtyFlags != 0)
                return true; }
        }
        if (noWifiInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only BR._all marks bit 0x1 and returns true; any other field id returns false and causes no
     * pass.
     */
    private boolean onChangeNoWifiInclude(IncludeNoWifiBinding noWifiInclude, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeNoWifiInclude((IncludeNoWifiBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock but not tested, because this layout has no
        // expressions of its own; each child decides what to rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //binding
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(noWifiInclude);
    }

    public static ActivityFansOrFollowBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws RuntimeException.
        if (!"layout/activity_fans_or_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFansOrFollowBinding(bindingComponent, view);
    }

}
