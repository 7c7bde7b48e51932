/*
 * Binds a layout that has no variables and no tracked child views, so its only state is a dirty
 * flag. The constructor maps the root, tags the root with this binding and calls invalidateAll,
 * and executeBindings simply clears that flag.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class DialogCopyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogCopyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A slot count of 1 fills only bindings[0], the root, because there is no include table or
        // id map to resolve.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned 0x1 rather than OR-ed. requestRebind then schedules
            // executeBindings, which returns the flag to zero so that hasPendingBindings reports
            // false.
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
    public static DialogCopyBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // A view with no tag also fails this check, and the exception message then ends in null.
        if (!"layout/dialog_copy_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogCopyBinding(parentComponent, root);
    }
}
