/*
 * Binds a layout whose root LinearLayout contains one LinearLayout found by R.id.ih, exposed as
 * otherLoginList for callers to populate. The constructor maps two slots, tags the root with this
 * binding and invalidates. With no variables, the only work executeBindings does is clearing the
 * dirty flag.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class DialogOtherLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // R.id.ih lands in slot 1, which the constructor casts to LinearLayout, and slot 0 is the
        // root.
        viewsWithIds.put(R.id.ih, 1);
    }

    @NonNull
    public final LinearLayout otherLoginList;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogOtherLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the single id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.otherLoginList = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock so that hasPendingBindings, which reads the same
            // long under the same monitor, never sees a half-written value.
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
    public static DialogOtherLoginBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        if (!"layout/dialog_other_login_0".equals(root.getTag())) {
            // Any root not tagged "layout/dialog_other_login_0", including an untagged one, is
            // rejected with a RuntimeException.
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogOtherLoginBinding(parentComponent, root);
    }
}
