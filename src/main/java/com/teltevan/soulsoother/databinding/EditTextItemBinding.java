/*
 * Binding for a layout whose root view is itself a TEditText, with no children captured by id and
 * no variables. bind accepts only a view tagged "layout/include_rich_edit_0" and wraps it. The
 * constructor maps the tree into one slot, exposes that root as editText, clears its tag and
 * raises the dirty flag. A rebind does nothing beyond resetting the flag.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.richview.TEditText;

/**
 * Binding for the layout tagged "layout/include_rich_edit_0" (R.layout.cf): its root is the
 * section's TEditText, since RichTextEditor treats each text section view as an EditText.
 */
public class EditTextItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TEditText editText;
    /**
     * -1 sets every bit, so the binding is pending from creation until its first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EditTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With no id map, the single slot holds the root, which is then cast straight to
        // TEditText.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.editText = (TEditText) bindings[0];
        // Clears the layout tag on the root, so calling bind on this same view again fails the tag
        // check and throws.
        this.editText.setTag(null);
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
        // Returns false for every id, because this binding has no variable to receive a value.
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
            // Zeroing under the lock that invalidateAll also uses keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EditTextItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string passes; any other tag, or null, leads to the RuntimeException
        // below.
        if ("layout/include_rich_edit_0".equals(view.getTag())) {
            return new EditTextItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
