/*
 * Binding for a layout with a single root LinearLayout and no id-tagged children or variables.
 * bind is the entry point. It checks the view's tag against "layout/include_discover_header_0" and
 * only then constructs the binding. The constructor maps the tree into a one-slot array, clears
 * the root's tag and raises the dirty flag. Later rebinds only reset that flag, because no view is
 * updated from data.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_discover_header_0" (R.layout.c_): a root
 * LinearLayout.
 */
public class DiscoverHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from creation until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DiscoverHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With a null id map and a count of 1, only the root is captured, at bindings[0].
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag means a second bind on the same view no longer matches the tag
        // string and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so callers can tell that this binding accepts no variables.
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
    }

    @NonNull
    public static DiscoverHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The exact tag string is required; a view with any other tag, or with none, falls through
        // to the exception.
        if ("layout/include_discover_header_0".equals(view.getTag())) {
            return new DiscoverHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
