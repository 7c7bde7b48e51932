/*
 * Data binding class for a screen made of a LinearLayout root, an included toolbar layout, a
 * RecyclerView and a SpinKitView loading indicator. The static tables tell mapBindings where each
 * view goes in a four-slot array, and the constructor copies those slots into fields. It has no
 * variables of its own, so invalidating and executing bindings only touch its dirty flag and pass
 * the work on to the toolbar binding.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

public class ActivityQqfansBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private final ToolbarBinding toolbar;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // There are four slots: 0 is the root, 1 is the included toolbar, and 2 and 3 are views
        // found by id. The include entry on slot 0 places layout R.layout.cj, tagged
        // include_toolbar, into slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ej, 2);
        sViewsWithIds.put(R.id.ei, 3);
    }

    public ActivityQqfansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // This walks root and fills the array by the indexes above, so the casts below depend on
        // that slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.loadingView = (SpinKitView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It replaces the -1 set by the constructor, which calls this
            // method right away.
            this.mDirtyFlags = 1L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding is dirty or the included toolbar still has work.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is read and cleared under the lock, but no expression depends on it, so
            // only the toolbar is rebound.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityQqfansBinding bindView(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted, and any other tag throws.
        if ("layout/activity_qqfans_0".equals(root.getTag())) {
            return new ActivityQqfansBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
