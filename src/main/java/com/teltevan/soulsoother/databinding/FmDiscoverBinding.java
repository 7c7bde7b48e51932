/*
 * Binds a discover screen: a CoordinatorLayout root with an app bar, a banner, several
 * LinearLayout containers, a RecyclerView, a FloatingActionButton, a SpinKitView, and an
 * include_no_wifi layout whose own binding is nested as noWifi. The binding keeps one observed
 * field for that include. invalidateAll, hasPendingBindings and executeBindings all forward to
 * noWifi, and onFieldChange turns a change reported by noWifi into dirty bit 0x1, while 0x2 is the
 * invalidate-all bit.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;
import com.youth.banner.Banner;

public class FmDiscoverBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sixteen slots in total. The include entry says the view in slot 1 contains
        // include_no_wifi, whose binding goes into slot 2 and is inflated from R.layout.cd.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1, 
            new String[] {"include_no_wifi"},
            new int[] {2},
            new int[] { R.layout.cd});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.eb, 3);
        viewsWithIds.put(R.id.iw, 4);
        viewsWithIds.put(R.id.ix, 5);
        viewsWithIds.put(R.id.ec, 6);
        viewsWithIds.put(R.id.g2, 7);
        viewsWithIds.put(R.id.he, 8);
        viewsWithIds.put(R.id.hz, 9);
        viewsWithIds.put(R.id.hy, 10);
        viewsWithIds.put(R.id.hx, 11);
        viewsWithIds.put(R.id.iy, 12);
        viewsWithIds.put(R.id.ej, 13);
        viewsWithIds.put(R.id.en, 14);
        viewsWithIds.put(R.id.ei, 15);
    }

    @NonNull
    public final Banner banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final LinearLayout fourthContainer;
    @NonNull
    public final LinearLayout secondContainer;
    @NonNull
    public final LinearLayout thirdContainer;
    @NonNull
    public final LinearLayout firstContainer;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    @NonNull
    private final LinearLayout contentRoot;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final IncludeNoWifiBinding noWifi;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View spacer;

    private long dirtyFlags = -1L;

    public FmDiscoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 1 reserves observed-field id 0, which onFieldChange routes to the
        // nested noWifi binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.banner = (Banner) bindings[5];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.emptyContainer = (LinearLayout) bindings[6];
        this.fab = (FloatingActionButton) bindings[14];
        this.fourthContainer = (LinearLayout) bindings[12];
        this.loadingView = (SpinKitView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[13];
        this.secondContainer = (LinearLayout) bindings[9];
        this.thirdContainer = (LinearLayout) bindings[11];
        this.firstContainer = (LinearLayout) bindings[10];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 1 is not in viewsWithIds, because it is the view holding the include. Like the
        // root, its tag is cleared after mapping.
        this.contentRoot = (LinearLayout) bindings[1];
        this.contentRoot.setTag(null);
        this.noWifi = (IncludeNoWifiBinding) bindings[2];
        // Makes this binding the parent of noWifi, so the nested binding's rebinds are driven
        // through this one.
        setContainedBinding(this.noWifi);
        this.titleText = (TextView) bindings[7];
        this.spacer = (View) bindings[8];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty, and the include is invalidated as well, so one rebind
            // refreshes both.
            dirtyFlags = 0x2L;
        }
        noWifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, and the answer depends on noWifi only
            // when they are zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
    /**
     * Only fieldId 0 from the include sets bit 0x1. Any other field id is ignored, and returning
     * false means no rebind is requested. For example, after invalidateAll the flags are 0x2, a
     * fieldId-0 change makes them 0x3, and the next executeBindings resets them to 0.
     */
    private boolean onIncludeChanged(IncludeNoWifiBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Runs the nested binding's pending work as part of this pass, after this binding's own
        // flags have been cleared.
        executeBindingsOn(noWifi);
    }


    @NonNull
    public static FmDiscoverBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // A root not tagged "layout/fm_discover_0" throws before any slot is mapped.
        if (!"layout/fm_discover_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FmDiscoverBinding(parentComponent, root);
    }
}
