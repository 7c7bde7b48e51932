/*
 * Binds the registration screen: a root layout, its included toolbar and two EditText fields, with
 * the text fields exposed as public members. The constructor maps four slots, registers the
 * toolbar as a child and invalidates. Later invalidation, pending checks and rebinding all defer
 * to the toolbar, since this layout has no variables or observed fields of its own.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView1;
    public final EditText mEditTextSecond;
    public final EditText mEditTextFirst;
    private final LinearLayout mboundView5;
    private long mDirtyFlags;

    static {
        // Four slots: the root at 0, the toolbar include at 1, and the two id-mapped EditTexts at
        // 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        // The views with ids R.id.gp and R.id.gq go to slots 2 and 3; a view of another type there
        // would fail the EditText cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gp, 2);
        sViewsWithIds.put(R.id.gq, 3);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The field order does not follow the slot: mEditTextSecond takes slot 3 (R.id.gq) and
        // mEditTextFirst takes slot 2 (R.id.gp).
        this.mEditTextSecond = (EditText) bindings[3];
        this.mEditTextFirst = (EditText) bindings[2];
        this.mboundView1 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // The root LinearLayout sits at slot 0 even though its field is named mboundView5.
        this.mboundView5 = (LinearLayout) bindings[0];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // A full invalidation also resets the toolbar's flags.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are zeroed before the toolbar pass, so a later invalidateAll marks the binding
        // dirty again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for the activity_register layout throws instead of producing a
        // mismatched binding.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
