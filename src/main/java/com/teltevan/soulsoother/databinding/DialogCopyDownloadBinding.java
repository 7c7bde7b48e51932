/*
 * Binds a layout whose root LinearLayout holds two TextViews found by id, and exposes them as
 * public fields for callers to fill in themselves. There are no variables, so the dirty flag set
 * by invalidateAll in the constructor is only ever cleared by executeBindings and never set by
 * field changes.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class DialogCopyDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings returns: R.id.ic goes to 1 (icon)
        // and R.id.id to 2 (idLabel), while slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ic, 1);
        viewsWithIds.put(R.id.id, 2);
    }

    @NonNull
    public final TextView icon;
    @NonNull
    public final TextView idLabel;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogCopyDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots cover the root and the two ids registered in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checks, now that the root has been matched.
        this.rootLayout.setTag(null);
        this.icon = (TextView) bindings[1];
        this.idLabel = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // since there are no variables, dirty flags are never set
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }


    @NonNull
    public static DialogCopyDownloadBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // Only a root tagged exactly "layout/dialog_copy_download_0" is accepted, and any other or
        // absent tag throws before any view is mapped.
        if (!"layout/dialog_copy_download_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogCopyDownloadBinding(parentComponent, root);
    }
}
