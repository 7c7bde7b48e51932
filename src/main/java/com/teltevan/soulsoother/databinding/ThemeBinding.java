/*
 * Binds the theme fragment layout. The constructor maps six slots: the root at 0, the included
 * no-wifi layout at 1 and four views at 2 to 5. It then registers the include as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each pass through to noWifiLayout
 * after handling this binding's own mDirtyFlags, so the include is dirtied, reported and rebound
 * together with its parent.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/fm_theme_0" (R.layout.c5): a root LinearLayout holding an
 * included IncludeNoWifiBinding and 4 views found by id.
 */
public class ThemeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IncludeNoWifiBinding noWifiLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Six slots match the mapBindings count. setIncludes says the view in slot 0 holds
        // include_no_wifi, which goes into slot 1 as a binding for R.layout.cd.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_no_wifi"}, new int[]{1}, new int[]{R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        // Indices start at 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }

    public ThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noWifiLayout = (IncludeNoWifiBinding) bindings[1];
        // Links noWifiLayout to this binding as its container. The methods below then forward
        // invalidation, pending checks and rebinds to it.
        setContainedBinding(this.noWifiLayout);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.loadingView = (SpinKitView) bindings[4];
        this.fab = (FloatingActionButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is marked dirty too, so a single rebind of the parent refreshes both.
        noWifiLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the include has some of its own.
        if (noWifiLayout.hasPendingBindings()) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass, after the parent's own flags are
        // cleared.
        executeBindingsOn(noWifiLayout);
    }

    @NonNull
    public static ThemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots without the "layout/fm_theme_0" tag throw rather than bind.
        if ("layout/fm_theme_0".equals(view.getTag())) {
            return new ThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
