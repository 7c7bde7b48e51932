/*
 * Binds a feed fragment layout: a LinearLayout root holding LinearLayouts, a SwipeRefreshLayout, a
 * RecyclerView, a SpinKitView, and an include_no_wifi layout nested as the noWifi binding. Its
 * dirty state combines a 0x2 invalidate-all bit with a 0x1 bit that is set when noWifi reports
 * field 0. invalidateAll, hasPendingBindings and executeBindings each also reach into noWifi.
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
import com.teltevan.soulsoother.R;

/**
 * 动态 Fragment ViewBinding
 */
public class FmDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven slots. The include sits directly in the root (slot 0), and its binding fills slot
        // 1, inflated from R.layout.cd. The ids ec, f1, ej, iz and ei take slots 2 to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"include_no_wifi"},
            new int[] {1},
            new int[] { R.layout.cd});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ec, 2);
        viewsWithIds.put(R.id.f1, 3);
        viewsWithIds.put(R.id.ej, 4);
        viewsWithIds.put(R.id.iz, 5);
        viewsWithIds.put(R.id.ei, 6);
    }

    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final IncludeNoWifiBinding noWifi;

    private long dirtyFlags = -1L;

    public FmDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, id 0, is reserved for the include's change notifications.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        // headerContainer is slot 5 (R.id.iz) and listContainer is slot 2 (R.id.ec), so the names
        // do not follow slot order.
        this.headerContainer = (LinearLayout) bindings[5];
        this.listContainer = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.loadingView = (SpinKitView) bindings[6];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        // mapBindings has already built the include's binding, and setContainedBinding makes this
        // binding its parent.
        this.noWifi = (IncludeNoWifiBinding) bindings[1];
        setContainedBinding(this.noWifi);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 0x2, dropping any pending 0x1 bit, since a full rebind
            // covers it.
            dirtyFlags = 0x2L;
        }
        noWifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside noWifi counts even when this binding's own flags are clear.
        if (noWifi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((IncludeNoWifiBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(IncludeNoWifiBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, flags at 0 become 0x1 here, and returning true tells the
                        // base class to schedule a rebind.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // This call is made on every pass, whatever the flags held, so noWifi's pending bindings
        // run whenever this binding rebinds.
        executeBindingsOn(noWifi);
    }


    @NonNull
    public static FmDynamicBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // A root with another tag or no tag is rejected with a RuntimeException.
        if (!"layout/fm_dynamic_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FmDynamicBinding(parentComponent, root);
    }
}
