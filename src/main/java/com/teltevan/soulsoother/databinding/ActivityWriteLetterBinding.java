/*
 * Binds the letter-writing screen: an included toolbar binding named sendLayout and three line
 * EditTexts, all found in one mapBindings pass. The toolbar is a child binding, so invalidating,
 * checking and executing this binding also covers it. No variables are declared, so no data is
 * pushed into the views. The three EditTexts are exposed only for callers to read and drive.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_write_letter_0" (R.layout.b6): a root
 * LinearLayout holding an included ToolbarBinding and 3 views found by id.
 */
public class ActivityWriteLetterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding sendLayout;
    @NonNull
    public final EditText firstLineEdit;
    @NonNull
    public final EditText secondLineEdit;
    @NonNull
    public final EditText thirdLineEdit;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Five slots: root 0, the sendLayout include 1, then first, second and third line edits at
        // 2, 3 and 4. setIncludes places include_toolbar at slot 1 under the root.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLineEdit, 2);
        sViewsWithIds.put(R.id.secondLineEdit, 3);
        sViewsWithIds.put(R.id.thirdLineEdit, 4);
    }

    public ActivityWriteLetterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings leaves the include's binding object in slot 1, which the cast below relies
        // on.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendLayout = (ToolbarBinding) bindings[1];
        // Registers this binding as the container of sendLayout, so its rebind requests go through
        // here.
        setContainedBinding(this.sendLayout);
        this.firstLineEdit = (EditText) bindings[2];
        this.secondLineEdit = (EditText) bindings[3];
        this.thirdLineEdit = (EditText) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included toolbar must be invalidated too, or it would not refresh with this binding.
        sendLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in sendLayout counts as pending work here.
        if (sendLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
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
        // Runs sendLayout's pending bindings in the same pass.
        executeBindingsOn(sendLayout);
    }

    @NonNull
    public static ActivityWriteLetterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Otherwise it throws, quoting the tag found.
        if ("layout/activity_write_letter_0".equals(view.getTag())) {
            return new ActivityWriteLetterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
