/*
 * Binds a screen with a toolbar, a pull-to-refresh list with a loading spinner, and a no-wifi
 * block placed inside an inner container. It accepts no variables. invalidateAll and changes from
 * the no-wifi include schedule a pass, and each pass clears the dirty flags and runs the toolbar
 * binding, then the no-wifi binding.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;

public class ActivityFarBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeNoWifiBinding noWifiInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Nullable
    private final ToolbarBinding toolbarInclude;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // state
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 the inner container, 2 and 3 the includes, and 4 to 6 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes are keyed by parent slot. The no-wifi layout sits inside the container at slot
        // 1 and goes to slot 3; the toolbar sits in the root and goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"include_no_wifi"}, new int[]{3}, new int[]{R.layout.cd});
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f1, 4);
        sViewsWithIds.put(R.id.ej, 5);
        sViewsWithIds.put(R.id.ei, 6);
    }

    public ActivityFarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, slot 0, which receives changes from the no-wifi include.
        super(bindingComponent, root, 1);
        // Each cast below depends on its slot matching the tables in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.noWifiInclude = (IncludeNoWifiBinding) bindings[3];
        setContainedBinding(this.noWifiInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The inner container is tagged only so mapBindings can find the include inside it, and
        // the tag is cleared once the container is stored.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.loadingView = (SpinKitView) bindings[6];
        this.refreshLayout = (SwipeRefreshLayout) bindings[4];
        this.toolbarInclude = (ToolbarBinding) bindings[2];
        // Linking both children as contained bindings sends their rebind requests through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding as pending. The children are invalidated too,
            // since only they bind views.
            mDirtyFlags = 2;
        }
        noWifiInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child still has unbound changes.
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
        // This layout declares no variables, so every id returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only BR._all sets bit 0x1 and returns true; other field ids are ignored.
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
        // Copying and clearing together under the lock means a change raised during the children's
        // passes sets fresh bits instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //binding
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(noWifiInclude);
    }

    public static ActivityFarBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag throws RuntimeException before any view is cast.
        if (!"layout/activity_far_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFarBinding(bindingComponent, view);
    }

}
