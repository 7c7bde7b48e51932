/*
 * Binds the register-info screen: a root LinearLayout, the included toolbar, an ImageView and an
 * EditText, with the two widgets exposed publicly. The constructor fills a four-slot array through
 * mapBindings, hooks in the toolbar as a contained binding and calls invalidateAll. Every later
 * rebind only forwards to the toolbar, because this layout has no variables or observable fields.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityRegisterInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    public final EditText mEditText;
    public final ImageView mImageView;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root that holds the include, and the toolbar binding goes to slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        // R.id.ef maps to slot 2 and R.id.gr to slot 3. The constructor casts them to ImageView
        // and EditText, so swapping these view types in the layout would fail with a
        // ClassCastException.
        sViewsWithIds.put(R.id.ef, 2);
        sViewsWithIds.put(R.id.gr, 3);
    }

    public ActivityRegisterInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll resets the mask to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // mEditText takes slot 3 (R.id.gr) while mImageView takes slot 2 (R.id.ef), so the
        // names do not give the slot.
        this.mEditText = (EditText) bindings[3];
        this.mImageView = (ImageView) bindings[2];
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Making the toolbar a contained binding ties its rebinding to this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        // Work pending in the included toolbar also counts as pending here.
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static ActivityRegisterInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; anything else throws a RuntimeException.
        if ("layout/activity_register_info_0".equals(view.getTag())) {
            return new ActivityRegisterInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
